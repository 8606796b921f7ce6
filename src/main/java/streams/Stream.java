package streams;

import java.util.ArrayList;
import java.util.Iterator;

import selectors.ItemSelector;

/**
 * A one-pass walk over the items of a collection. filter keeps the items the selector accepts and
 * findFirst takes the first one left.
 */
public final class Stream {

	public final Iterator<?> iterator;

	private Stream(Iterator<?> iterator) {
		this.iterator = iterator;
	}

	public static Stream of(Iterable<?> items) {
		return new Stream(items.iterator());
	}

	public Stream filter(ItemSelector selector) {
		ArrayList<Object> kept = new ArrayList<>();
		while (iterator.hasNext()) {
			Object item = iterator.next();
			if (selector.test(item)) {
				kept.add(item);
			}
		}
		return new Stream(kept.iterator());
	}

	public OptionalValue findFirst() {
		return iterator.hasNext() ? new OptionalValue(iterator.next()) : OptionalValue.EMPTY;
	}
}
