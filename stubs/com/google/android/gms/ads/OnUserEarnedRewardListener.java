package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' reward listener, given to RewardedAd.show. */
public interface OnUserEarnedRewardListener {
    void onUserEarnedReward();
}
