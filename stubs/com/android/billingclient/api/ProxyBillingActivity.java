// Stand-in for Play Billing's purchase screen host (com.android.billingclient.api.ProxyBillingActivity).
// The stand-in client never hands out a buy intent, so the shop never starts it; started anyway, it
// closes at once. Play Billing is not served here.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
