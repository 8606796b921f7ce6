// Stand-in for Play Billing's purchase listener (PurchasesUpdatedListener), which the shop
// implements: it hears how each purchase flow ended. Play Billing is not served here.
package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchaseListener {

    /** purchases is null when the flow bought nothing. */
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
