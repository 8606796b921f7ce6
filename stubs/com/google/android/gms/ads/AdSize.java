// Stand-in for the Google Mobile Ads banner size (com.google.android.gms.ads.AdSize), which is not
// served here. Sizes are in dp.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {

    final int height;

    private AdSize(int height) {
        this.height = height;
    }

    /**
     * A full-width banner: 15% of the width high, kept between 50 and 90 dp, e.g. 392 dp wide gives
     * 59 dp.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        int height = Math.max(50, Math.min(90, Math.round(width * 0.15f)));
        return new AdSize(height);
    }
}
