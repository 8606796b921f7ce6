// Stand-in for Play Billing's internal immutable list (shrunk name zzu) that the shop calls:
// zzj copies a collection, zzk is the empty list. Play Billing is not served here.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.Collection;
import java.util.RandomAccess;

public final class zzu<E> extends AbstractList<E> implements RandomAccess {

    private final Object[] items;

    private zzu(Object[] items) {
        this.items = items;
    }

    /** An unmodifiable copy of items; the caller names the element type. */
    public static <E> zzu<E> zzj(Collection<?> items) {
        return new zzu<>(items.toArray());
    }

    public static <E> zzu<E> zzk() {
        return new zzu<>(new Object[0]);
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
