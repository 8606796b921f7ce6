package app.collections;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** DequeList.removeAt on the ring deque. */
public class DequeListTest {

	/** A deque of capacity 8 whose first element sits in slot head. */
	private static RingDeque<String> deque(int head, int count) {
		RingDeque<String> deque = new RingDeque<>(8);
		for (int i = 0; i < head; i++) {
			deque.addLast("x");
			deque.removeFirst();
		}
		for (int i = 0; i < count; i++) deque.addLast("e" + i);
		return deque;
	}

	@Test
	public void removeAtTakesFirstMiddleAndLastOutOfPlainAndWrappedBuffers() {
		// Every head (0 unwrapped, 1..7 wrapped when full) and every index, on a full and a part-full buffer.
		for (int count : new int[] {5, 8}) {
			for (int head = 0; head < 8; head++) {
				for (int index = 0; index < count; index++) {
					RingDeque<String> deque = deque(head, count);
					List<String> expected = new ArrayList<>(deque);
					String message = "head " + head + ", count " + count + ", index " + index;
					assertEquals(message, expected.remove(index), deque.remove(index));
					assertEquals(message, expected, new ArrayList<>(deque));
					int filled = 0;
					for (Object slot : deque.getElements()) if (slot != null) filled++;
					assertEquals(message, count - 1, filled);
				}
			}
		}
	}

	@Test
	public void removeAtOutsideTheElementsThrows() {
		RingDeque<String> deque = deque(6, 3);
		assertThrows(IndexOutOfBoundsException.class, () -> deque.remove(3));
		assertThrows(IndexOutOfBoundsException.class, () -> deque.remove(-1));
		assertThrows(IndexOutOfBoundsException.class, () -> deque(0, 0).remove(0));
		assertEquals(3, deque.size());
	}
}
