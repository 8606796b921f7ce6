// Stand-in for Play Billing's internal precondition helper (shrunk name zzm) that the shop calls.
// Play Billing is not served here.
package com.google.android.gms.internal.play_billing;

public final class zzm {

    private zzm() {
    }

    /** Returns reference, or throws NullPointerException with message when it is null. */
    public static <T> T zzc(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
