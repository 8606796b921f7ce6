// Stand-in for Play Billing's consume and acknowledge listeners, which the shop's BillingListener
// answers. Play Billing is not served here.
package billing;

import com.android.billingclient.api.BillingResult;

public interface ResponseListener {

    void onConsumeResponse(BillingResult response);

    void onAcknowledgeResponse(BillingResult response);
}
