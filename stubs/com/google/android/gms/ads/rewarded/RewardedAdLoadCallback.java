// Stand-in for the Google Mobile Ads rewarded load callback
// (com.google.android.gms.ads.rewarded.RewardedAdLoadCallback), which is not served here.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {

    public abstract void onAdLoaded(RewardedAd rewardedAd);

    public abstract void onAdFailedToLoad(LoadAdError loadAdError);
}
