// Stand-in for the Play Billing client (com.android.billingclient.api.BillingClientImpl) under the
// shrunk names ShopDialogFragment drives: G() end, H() ready, I(listener) connect, J() the
// caller's handler, K(result) report a purchase result, L() the result of a request that could not
// run, N(task, timeout, onTimeout, handler) run a request; c the library version, d the main
// handler, f the context, g the log, and the feature flags j, l, m, n, o, p_3, q, t.
// Play Billing is not served here and there is no store on this machine: the client answers
// unpaid. It owns no purchases unless a test sets them (setTestPurchases), every product asked for
// has details, and every purchase flow ends with "user canceled".
package com.android.billingclient.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import billing.BillingLogger;
import billing.ConnectionListener;
import billing.PurchaseListener;

public class BillingClientImpl {

    private static final int DISCONNECTED = 0, CONNECTED = 1, CLOSED = 2;

    // Purchases the account owns; set only by a test.
    private static final List<Purchase> ownedPurchases = new ArrayList<>();

    public final String c = "stand-in";
    public final Handler d = new Handler(Looper.getMainLooper());
    public final Context f;
    public final BillingLogger g = new BillingLogger();
    /** j subscriptions, l extra buy-intent parameters, m acknowledge, n offer tokens,
     * o package-name buy intents, p_3 several items at once, q product details, t alternative billing. */
    public boolean j, l, m, n, o, p_3, q, t;

    private final PurchaseListener purchaseListener;
    // Requests run on the calling thread: the stand-in store answers at once. Results still reach
    // the listeners through the main handler.
    private final Executor executor = Runnable::run;
    private int state = DISCONNECTED;

    public BillingClientImpl(Context context, PurchaseListener listener) {
        Context application = context.getApplicationContext();
        this.f = application != null ? application : context;
        this.purchaseListener = listener;
    }

    /** For tests: the purchases the account owns from now on (none by default). */
    public static void setTestPurchases(List<Purchase> purchases) {
        synchronized (ownedPurchases) {
            ownedPurchases.clear();
            ownedPurchases.addAll(purchases);
        }
    }

    /** Ends the connection; the client cannot be used again. */
    public void G() {
        state = CLOSED;
        j = l = m = n = o = p_3 = q = t = false;
    }

    public boolean H() {
        return state == CONNECTED;
    }

    /** Connects to the stand-in store; the listener hears the result on the main thread. */
    public void I(ConnectionListener listener) {
        BillingResult result;
        if (state == CLOSED) {
            result = f_2.j;
        } else {
            state = CONNECTED;
            j = l = m = n = o = p_3 = q = true;
            t = false;
            result = f_2.OK;
        }
        d.post(() -> listener.onBillingSetupFinished(result));
    }

    public Handler J() {
        Looper looper = Looper.myLooper();
        return looper == null ? d : new Handler(looper);
    }

    /** Reports the result of a purchase flow that bought nothing. */
    public void K(BillingResult result) {
        d.post(() -> purchaseListener.onPurchasesUpdated(result, null));
    }

    public BillingResult L() {
        return state == CONNECTED ? f_2.ERROR : f_2.j;
    }

    /**
     * Runs task; onTimeout (if any) runs on handler when it has not finished within the timeout.
     * Null when the client is closed.
     */
    public <T> Future<T> N(Callable<T> task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        if (state == CLOSED) {
            return null;
        }
        FutureTask<T> future = new FutureTask<>(task);
        executor.execute(future);
        if (onTimeout != null && !future.isDone()) {
            handler.postDelayed(() -> {
                if (!future.isDone()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }, timeoutMillis);
        }
        return future;
    }

    /** Details for every product asked for: a one-time offer of this app's package. */
    public List<ProductDetails> queryProductDetails(QueryProductDetailsParams params) throws JSONException {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.a) {
            JSONObject offer = new JSONObject();
            offer.put("offerIdToken", "offer:" + product.a);
            JSONObject json = new JSONObject();
            json.put("productId", product.a);
            json.put("type", product.b);
            json.put("packageName", f.getPackageName());
            json.put("skuDetailsToken", "details:" + product.a);
            json.put("oneTimePurchaseOfferDetails", offer);
            details.add(new ProductDetails(json.toString()));
        }
        return details;
    }

    /** The purchases the account owns; none unless a test set them. */
    public List<Purchase> queryPurchases(String productType) {
        synchronized (ownedPurchases) {
            return new ArrayList<>(ownedPurchases);
        }
    }

    /** Uses up the owned purchase with token, so it can be bought again. */
    public BillingResult consume(String token) {
        synchronized (ownedPurchases) {
            for (Purchase purchase : ownedPurchases) {
                if (token.equals(tokenOf(purchase))) {
                    ownedPurchases.remove(purchase);
                    return f_2.OK;
                }
            }
        }
        return f_2.ITEM_NOT_OWNED;
    }

    public BillingResult acknowledge(String token) throws JSONException {
        synchronized (ownedPurchases) {
            for (Purchase purchase : ownedPurchases) {
                if (token.equals(tokenOf(purchase))) {
                    purchase.c.put("acknowledged", true);
                    return f_2.OK;
                }
            }
        }
        return f_2.ITEM_NOT_OWNED;
    }

    /** The answer to a buy-intent request: no store can take payment, so the flow is canceled. */
    public Bundle buyIntent(String productId, String productType) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", f_2.USER_CANCELED.a);
        bundle.putString("DEBUG_MESSAGE", f_2.USER_CANCELED.b + " (" + productType + " " + productId + ")");
        return bundle;
    }

    private static String tokenOf(Purchase purchase) {
        return purchase.c.optString("token", purchase.c.optString("purchaseToken"));
    }
}
