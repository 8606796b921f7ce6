/*
 * Tests of IntRange, LongRange, IntProgression and LongProgression: iteration, contains, equality,
 * hashCode and toString. They also cover empty ranges, the last element a step can reach, and
 * iterators that throw NoSuchElementException once exhausted. The list helper drains any Iterable
 * through its iterator.
 */
package ranges;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

/** Ranges and their progression iterators. */
public class RangesTest {

	private static <T> List<T> list(Iterable<T> values) {
		List<T> result = new ArrayList<>();
		for (T value : values) result.add(value);
		return result;
	}

	@Test
	public void rangesIterateContainCompareAndPrint() {
		IntRange ints = new IntRange(2, 5);
		assertEquals(Arrays.asList(2, 3, 4, 5), list(ints));
		assertTrue(ints.contains(5));
		assertFalse(ints.contains(6));
		assertEquals(new IntRange(2, 5), ints);
		assertNotEquals(new IntRange(2, 6), ints);
		// The hash is 31 * first + last: 31 * 2 + 5 = 67.
		assertEquals(67, ints.hashCode());
		assertEquals("2..5", ints.toString());

		LongRange longs = new LongRange(-1, 1);
		assertEquals(Arrays.asList(-1L, 0L, 1L), list(longs));
		assertTrue(longs.contains(-1));
		assertFalse(longs.contains(2));
		assertEquals(new LongRange(-1, 1), longs);
		assertNotEquals(new LongRange(0, 1), longs);
		// Both 64-bit bounds are folded: 31 * (0 xor 0) + (2^32 xor 1).
		assertEquals(1, new LongRange(0, 1L << 32).hashCode());
		assertEquals("-1..1", longs.toString());
	}

	@Test
	public void emptyRangesAreAllEqualAndHoldNothing() {
		IntRange ints = new IntRange(7, 3);
		assertEquals(IntRange.Companion.getEMPTY(), ints);
		// An empty range hashes to -1 and equals the EMPTY constant.
		assertEquals(-1, ints.hashCode());
		assertTrue(ints.isEmpty());
		assertFalse(ints.contains(5));
		assertTrue(list(ints).isEmpty());
		// 3..3 holds 3, so it is not empty and differs from 7..3.
		assertNotEquals(new IntRange(3, 3), ints);
		// toString keeps the given bounds even when the range is empty.
		assertEquals("7..3", ints.toString());

		LongRange longs = new LongRange(9, 2);
		assertEquals(LongRange.Companion.getEMPTY(), longs);
		assertEquals(-1, longs.hashCode());
		assertFalse(longs.contains(5));
		assertTrue(list(longs).isEmpty());
		assertNotEquals(new LongRange(2, 2), longs);
	}

	@Test
	public void progressionsStopAtTheLastReachableElement() {
		IntProgression up = new IntProgression(1, 8, 3);
		// From 1 in steps of 3 the values are 1, 4 and 7; the next one, 10, passes 8, so last is 7
		// rather than the bound.
		assertEquals(7, up.getLast());
		assertEquals(Arrays.asList(1, 4, 7), list(up));
		IntProgression down = new IntProgression(8, 1, -3);
		// Going down by 3 from 8 gives 8, 5 and 2; the next one, -1, falls below 1.
		assertEquals(2, down.getLast());
		assertEquals(Arrays.asList(8, 5, 2), list(down));

		Iterator<Integer> ints = up.iterator();
		while (ints.hasNext()) ints.next();
		assertThrows(NoSuchElementException.class, ints::next);
		// A positive step with a start above the end yields nothing.
		assertThrows(NoSuchElementException.class, new IntProgression(5, 2, 1).iterator()::next);
		// LongProgression(4, 4) yields just 4.
		Iterator<Long> longs = new LongProgression(4, 4).iterator();
		assertEquals(Long.valueOf(4), longs.next());
		assertFalse(longs.hasNext());
		assertThrows(NoSuchElementException.class, longs::next);
		assertThrows(NoSuchElementException.class, new LongProgression(5, 2).iterator()::next);
	}
}
