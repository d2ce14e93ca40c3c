package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for Google Mobile Ads, which no registry here serves. No ad is ever served: the
 * initialisation completes at once and every load fails.
 */
public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete();
    }
}
