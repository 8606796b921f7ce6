// Stand-in for the Google Mobile Ads reward (com.google.android.gms.ads.rewarded.RewardItem), which
// is not served here. The app reads nothing from it; receiving one is the reward.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
