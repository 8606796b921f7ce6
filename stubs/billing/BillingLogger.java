// Stand-in for Play Billing's internal usage logger (the client's shrunk field g). Play Billing is
// not served here: entries go to the device log.
package billing;

import android.util.Log;

public final class BillingLogger {

    public void log(Object entry) {
        Log.d("BillingClient", String.valueOf(entry));
    }
}
