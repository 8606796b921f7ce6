// Stand-in for Play Billing's consume / acknowledge parameters (ConsumeParams,
// AcknowledgePurchaseParams): the token of the purchase. Play Billing is not served here.
package billing;

public final class PurchaseTokenParams {

    public String purchaseToken;
}
