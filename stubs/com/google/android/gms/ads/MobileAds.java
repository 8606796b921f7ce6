// Stand-in for the Google Mobile Ads entry point (com.google.android.gms.ads.MobileAds), which is
// not served here.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    private MobileAds() {
    }

    /** The stand-in ads need no setup, so there is nothing to initialise. */
    public static void initialize(Context context) {
    }
}
