package com.google.common.collect;

/**
 * Builds the unmodifiable lists the shop hands to billing: i gives a list of its arguments, in
 * order.
 */
public final class g_2 {

	private g_2() {
	}

	@SafeVarargs
	public static <E> m_2<E> i(E... items) {
		return new m_2<>(items.clone());
	}
}
