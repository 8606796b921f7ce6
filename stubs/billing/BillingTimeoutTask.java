// Stand-in for Play Billing's internal timeout answers that the shop hands to BillingClientImpl.N:
// kind 0 a product-details query, 1 an acknowledge, 2 an owned-purchases query that took too long.
// Play Billing is not served here.
package billing;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.f_2;
import com.google.android.gms.internal.play_billing.zzu;

public final class BillingTimeoutTask implements Runnable {

    private final int kind;
    private final BillingClientImpl client;
    private QueryListener queryListener;
    private ResponseListener responseListener;

    public BillingTimeoutTask(int kind, BillingClientImpl client, QueryListener listener) {
        this.kind = kind;
        this.client = client;
        this.queryListener = listener;
    }

    public BillingTimeoutTask(int kind, BillingClientImpl client, ResponseListener listener) {
        this.kind = kind;
        this.client = client;
        this.responseListener = listener;
    }

    @Override
    public void run() {
        client.g.log("Request " + kind + " timed out: " + f_2.k.b);
        switch (kind) {
            case 0:
                queryListener.onProductDetailsLoaded(zzu.zzk());
                break;
            case 1:
                responseListener.onAcknowledgeResponse(f_2.k);
                break;
            default:
                queryListener.onItemsLoaded(zzu.zzk());
                break;
        }
    }
}
