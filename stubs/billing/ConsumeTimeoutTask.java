// Stand-in for Play Billing's internal timeout answer for a consume request that took too long.
// Play Billing is not served here.
package billing;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.f_2;

public final class ConsumeTimeoutTask implements Runnable {

    private final BillingClientImpl client;
    private final ResponseListener listener;
    private final PurchaseTokenParams params;

    public ConsumeTimeoutTask(BillingClientImpl client, ResponseListener listener, PurchaseTokenParams params) {
        this.client = client;
        this.listener = listener;
        this.params = params;
    }

    @Override
    public void run() {
        client.g.log("Consuming " + params.purchaseToken + " timed out: " + f_2.k.b);
        listener.onConsumeResponse(f_2.k);
    }
}
