/*
 * Receives the result of a rewarded ad load and keeps it in Home.rewardedInShop: the loaded ad on
 * success, null on failure.
 */
package app.game;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.valnovel.fourpictures.Home;

public final class PrimaryRewardedAdCallback extends RewardedAdLoadCallback {
    public final Home home;

    public PrimaryRewardedAdCallback(Home home) {
        this.home = home;
    }

    @Override
    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
        home.rewardedInShop = rewardedAd;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // Setting null on failure means a failed load leaves no earlier ad object in the field.
        home.rewardedInShop = null;
    }
}
