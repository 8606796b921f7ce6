// Stand-in for Play Billing's internal request tasks that the shop hands to BillingClientImpl.N.
// Kind 0 queries product details, 1 consumes, 2 acknowledges, 3 asks for a buy intent without extra
// parameters (the answer is the call's result), 4 queries owned purchases. Results reach the
// listener on the client's main handler. Play Billing is not served here.
package billing;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.List;
import java.util.concurrent.Callable;

public final class BillingTask implements Callable<Object> {

    private final int kind;
    private final BillingClientImpl client;
    private QueryProductDetailsParams detailsParams;
    private PurchaseTokenParams tokenParams;
    private QueryListener queryListener;
    private ResponseListener responseListener;
    private String productId;
    private String productType;

    public BillingTask(BillingClientImpl client, QueryProductDetailsParams params, QueryListener listener, int kind) {
        this.client = client;
        this.detailsParams = params;
        this.queryListener = listener;
        this.kind = kind;
    }

    public BillingTask(BillingClientImpl client, String productType, QueryListener listener, int kind) {
        this.client = client;
        this.productType = productType;
        this.queryListener = listener;
        this.kind = kind;
    }

    public BillingTask(BillingClientImpl client, PurchaseTokenParams params, ResponseListener listener, int kind) {
        this.client = client;
        this.tokenParams = params;
        this.responseListener = listener;
        this.kind = kind;
    }

    public BillingTask(BillingClientImpl client, String productId, String productType, int kind) {
        this.client = client;
        this.productId = productId;
        this.productType = productType;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        switch (kind) {
            case 0: {
                List<ProductDetails> details = client.queryProductDetails(detailsParams);
                client.d.post(() -> queryListener.onProductDetailsLoaded(details));
                return null;
            }
            case 1: {
                BillingResult result = client.consume(tokenParams.purchaseToken);
                client.d.post(() -> responseListener.onConsumeResponse(result));
                return null;
            }
            case 2: {
                BillingResult result = client.acknowledge(tokenParams.purchaseToken);
                client.d.post(() -> responseListener.onAcknowledgeResponse(result));
                return null;
            }
            case 3:
                return client.buyIntent(productId, productType);
            default: {
                List<Purchase> purchases = client.queryPurchases(productType);
                client.d.post(() -> queryListener.onItemsLoaded(purchases));
                return null;
            }
        }
    }
}
