package platforms;

import calvovik.PlatformRandom;
import random.RandomCore;

/**
 * The platform's helpers, chosen once. Java 8 and later have ThreadLocalRandom, so the default
 * random is PlatformRandom.
 */
public final class PlatformSupport {
	public static final PlatformSupport instance = new PlatformSupport();

	public RandomCore defaultRandom() {
		return new PlatformRandom();
	}
}
