// Stand-in for the Google Mobile Ads interstitial load callback
// (com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback), which is not served here.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    public abstract void onAdLoaded(InterstitialAd interstitialAd);

    public abstract void onAdFailedToLoad(LoadAdError loadAdError);
}
