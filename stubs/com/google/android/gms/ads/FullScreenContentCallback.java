// Stand-in for the Google Mobile Ads full-screen callback
// (com.google.android.gms.ads.FullScreenContentCallback), which is not served here.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    /** Called once the full-screen ad has been closed. */
    public void onAdDismissedFullScreenContent() {
    }
}
