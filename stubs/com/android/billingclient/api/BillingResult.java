// Stand-in for the Play Billing result (com.android.billingclient.api.BillingResult) under the
// shrunk field names the shop reads: a the response code (0 is OK), b the debug message.
// Play Billing is not served here.
package com.android.billingclient.api;

public final class BillingResult {

    public int a;
    public String b = "";
}
