// Stand-in for the Google Mobile Ads request (com.google.android.gms.ads.AdRequest), which is not
// served here. A request carries nothing: every load of the stand-in ads succeeds.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
