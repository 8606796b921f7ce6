package com.google.common.collect;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * An unmodifiable list over a fixed array; listIterator walks it with an a_2.
 */
public final class m_2<E> extends AbstractList<E> implements RandomAccess {

	private final Object[] items;

	m_2(Object[] items) {
		this.items = items;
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

	@Override
	public a_2<E> listIterator(int index) {
		if (index < 0 || index > items.length) {
			throw new IndexOutOfBoundsException("index " + index + ", size " + items.length);
		}
		return new a_2<>(this, index);
	}
}
