package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' full-screen ad callback. Every method does nothing by default. */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
