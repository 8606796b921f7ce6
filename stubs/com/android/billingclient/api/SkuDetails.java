// Stand-in for Play Billing's legacy product details (com.android.billingclient.api.SkuDetails).
// The shop only names the type; the stand-in client never makes one. Play Billing is not served here.
package com.android.billingclient.api;

public final class SkuDetails {

    private SkuDetails() {
    }
}
