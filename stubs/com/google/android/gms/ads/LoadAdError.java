// Stand-in for the Google Mobile Ads load error (com.google.android.gms.ads.LoadAdError), which is
// not served here. The stand-in loads never fail, so none is ever made.
package com.google.android.gms.ads;

public final class LoadAdError {

    private LoadAdError() {
    }
}
