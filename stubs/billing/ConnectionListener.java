// Stand-in for Play Billing's connection listener (BillingClientStateListener), which the shop
// implements. Play Billing is not served here.
package billing;

import com.android.billingclient.api.BillingResult;

public interface ConnectionListener {

    void onBillingSetupFinished(BillingResult billingResult);
}
