/*
 * The delegate held::add only queues commands, so the test decides when each delegated one ends.
 * Five executes hand four to the delegate and run the fifth inline at once. Running one held
 * command frees a permit, so the next execute is delegated again. A second executor shows that a
 * command which throws still releases its permit.
 */
package app.util;

import static org.junit.Assert.*;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** BoundedExecutor hands at most four commands to its delegate at once. */
public class BoundedExecutorTest {

	@Test
	public void fifthCommandRunsInlineUntilADelegatedOneEnds() {
		ArrayDeque<Runnable> held = new ArrayDeque<>();
		BoundedExecutor executor = new BoundedExecutor(held::add);
		List<Integer> ran = new ArrayList<>();
		for (int i = 0; i < 5; i++) {
			int number = i;
			executor.execute(() -> ran.add(number));
		}
		assertEquals(4, held.size());
		// Command 4 found no permit and ran inline, while 0 to 3 wait in held.
		assertEquals(List.of(4), ran);

		held.poll().run();
		assertEquals(List.of(4, 0), ran);
		executor.execute(() -> ran.add(5));
		// The freed permit let command 5 be delegated, so held is back to four and 5 has not run.
		assertEquals(4, held.size());
		assertEquals(List.of(4, 0), ran);

		// A command that throws still gives its permit back.
		held.clear();
		BoundedExecutor throwing = new BoundedExecutor(held::add);
		throwing.execute(() -> { throw new IllegalStateException(); });
		// The wrapped command lets the exception through to the caller.
		assertThrows(IllegalStateException.class, () -> held.poll().run());
		assertEquals(4, throwing.permits.availablePermits());
	}
}
