package com.google.common.collect;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * A read-only walk over an m_2, in both directions, starting before position index.
 */
public final class a_2<E> implements ListIterator<E> {

	private final m_2<E> list;
	private int position;

	a_2(m_2<E> list, int index) {
		this.list = list;
		this.position = index;
	}

	@Override
	public boolean hasNext() {
		return position < list.size();
	}

	@Override
	public E next() {
		if (!hasNext()) {
			throw new NoSuchElementException();
		}
		return list.get(position++);
	}

	@Override
	public boolean hasPrevious() {
		return position > 0;
	}

	@Override
	public E previous() {
		if (!hasPrevious()) {
			throw new NoSuchElementException();
		}
		return list.get(--position);
	}

	@Override
	public int nextIndex() {
		return position;
	}

	@Override
	public int previousIndex() {
		return position - 1;
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException();
	}

	@Override
	public void set(E element) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void add(E element) {
		throw new UnsupportedOperationException();
	}
}
