// Stand-in for Play Billing's fixed results (the shrunk class f_2 the shop names: b, e, f, g, j, k,
// l, m, n, o), plus those the stand-in client itself answers with. Play Billing is not served here.
// Codes: 0 OK, 1 user canceled, 5 developer error, 6 error, 8 item not owned, -1 service
// disconnected, -2 feature not supported, -3 service timeout.
package com.android.billingclient.api;

public final class f_2 {

    public static final BillingResult OK = result(0, "");
    public static final BillingResult USER_CANCELED = result(1, "The purchase was not completed: there is no store on this machine.");
    public static final BillingResult ERROR = result(6, "The request could not be run.");
    public static final BillingResult ITEM_NOT_OWNED = result(8, "No purchase has this token.");

    public static final BillingResult b = result(-2, "Acknowledging purchases is not supported.");
    public static final BillingResult e = result(5, "Invalid product type.");
    public static final BillingResult f = result(-2, "Extra parameters for the buy intent are not supported.");
    public static final BillingResult g = result(5, "Invalid purchase token.");
    public static final BillingResult j = result(-1, "The billing service is not connected.");
    public static final BillingResult k = result(-3, "The billing service timed out.");
    public static final BillingResult l = result(-2, "Subscriptions are not supported.");
    public static final BillingResult m = result(-2, "Buying several items at once is not supported.");
    public static final BillingResult n = result(-2, "Offer tokens are not supported.");
    public static final BillingResult o = result(-2, "Product details are not supported.");

    private f_2() {
    }

    private static BillingResult result(int code, String message) {
        BillingResult result = new BillingResult();
        result.a = code;
        result.b = message;
        return result;
    }
}
