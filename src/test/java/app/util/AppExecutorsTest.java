/*
 * Checks the two shared executors in AppExecutors. mainExecutor only queues a command on the main
 * looper, so the command runs when that looper is idled, on the looper's thread.
 * backgroundExecutor runs its command on another thread, and once the command ends its permit
 * count returns to four.
 */
package app.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The main-thread executor and the bounded background executor. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppExecutorsTest {

	@Test
	public void mainRunsOnTheMainLooperAndBackgroundOffIt() throws Exception {
		AtomicReference<Thread> mainThread = new AtomicReference<>();
		AppExecutors.mainExecutor.execute(() -> mainThread.set(Thread.currentThread()));
		// Still null before idling, so the command was posted, not run inline.
		assertNull(mainThread.get());
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(Looper.getMainLooper().getThread(), mainThread.get());

		AtomicReference<Thread> background = new AtomicReference<>();
		CountDownLatch done = new CountDownLatch(1);
		AppExecutors.backgroundExecutor.execute(() -> {
			background.set(Thread.currentThread());
			done.countDown();
		});
		// Waits up to five seconds for the background command to count the latch down.
		assertTrue(done.await(5, TimeUnit.SECONDS));
		assertNotSame(Thread.currentThread(), background.get());
		assertNotSame(Looper.getMainLooper().getThread(), background.get());
		// The delegated command has ended and handed its permit back.
		for (int i = 0; i < 50 && AppExecutors.backgroundExecutor.permits.availablePermits() < 4; i++) Thread.sleep(20);
		assertEquals(4, AppExecutors.backgroundExecutor.permits.availablePermits());
	}
}
