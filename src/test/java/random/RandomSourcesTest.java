/*
 * Tests of the random sources and of SuppressedThrowableHelper. These cover the shared RandomCore
 * default, StoredRandom (one Random per thread) and PlatformRandom (which hands out
 * ThreadLocalRandom). The helper must add suppressed exceptions and create a StoredRandom.
 * Randomness is judged by the bits helper: twenty draws of nextBits must give more than one
 * distinct value.
 */
package random;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

import app.throwable.SuppressedThrowableHelper;
import calvovik.PlatformRandom;

/** The random sources and the suppressed-exception helper. */
public class RandomSourcesTest {

	private static Set<Integer> bits(RandomCore random) {
		Set<Integer> values = new HashSet<>();
		for (int i = 0; i < 20; i++) values.add(random.nextBits());
		return values;
	}

	@Test
	public void defaultInstanceUsesThePlatformRandomAndDeserialisesToItself() throws Exception {
		RandomCore.DefaultRandom random = RandomCore.Companion.getINSTANCE();
		assertTrue(RandomCore.Companion.getDEFAULT() instanceof PlatformRandom);
		assertTrue(bits(random).size() > 1);

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			// A new DefaultRandom is written out, yet reading it back must give the shared
			// INSTANCE rather than a second object.
			out.writeObject(new RandomCore.DefaultRandom());
		}
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
			assertSame(random, in.readObject());
		}
	}

	@Test
	public void storedAndPlatformRandomsKeepOneRandomPerThread() throws Exception {
		StoredRandom stored = new StoredRandom();
		Random mine = stored.getRandom();
		// Two calls on the same thread return the same Random.
		assertSame(mine, stored.getRandom());
		assertTrue(bits(stored).size() > 1);
		PlatformRandom platform = new PlatformRandom();
		assertSame(ThreadLocalRandom.current(), platform.getRandom());

		AtomicReference<Random> other = new AtomicReference<>();
		// A second thread fetches its own Random; join makes the stored result visible before the
		// checks, and it must differ from this thread's.
		Thread thread = new Thread(() -> other.set(stored.getRandom()));
		thread.start();
		thread.join();
		assertNotNull(other.get());
		assertNotSame(mine, other.get());
	}

	@Test
	public void suppressedThrowableHelperAddsSuppressedAndHandsOutStoredRandom() {
		SuppressedThrowableHelper helper = new SuppressedThrowableHelper();
		Exception cause = new Exception("cause");
		Exception extra = new Exception("extra");
		helper.addSuppressedSafely(cause, extra);
		assertArrayEquals(new Throwable[] {extra}, cause.getSuppressed());
		// Self-suppression fails inside invoke; that failure comes out as it is, not wrapped.
		Throwable thrown = assertThrows(Throwable.class, () -> helper.addSuppressedSafely(cause, cause));
		// The failure is Method.invoke's InvocationTargetException wrapping the
		// IllegalArgumentException that self-suppression raises.
		assertTrue(thrown instanceof InvocationTargetException);
		assertTrue(helper.createRandom() instanceof StoredRandom);
	}
}
