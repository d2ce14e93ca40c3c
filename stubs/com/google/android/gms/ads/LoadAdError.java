package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' load error, passed to a load callback's onAdFailedToLoad. */
public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
