// Stand-in for Play Billing's internal iterable helper (shrunk name zzz) that the shop calls.
// Play Billing is not served here.
package com.google.android.gms.internal.play_billing;

import java.util.Iterator;

public final class zzz {

    private zzz() {
    }

    /** The first element of iterable, or defaultValue when it is empty. */
    public static <T> T zza(Iterable<? extends T> iterable, T defaultValue) {
        Iterator<? extends T> iterator = iterable.iterator();
        return iterator.hasNext() ? iterator.next() : defaultValue;
    }
}
