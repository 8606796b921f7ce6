/*
 * Supplies the calling thread's ThreadLocalRandom as this provider's Random.
 */
package calvovik

import random.RandomProvider
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

internal class PlatformRandom : RandomProvider() {
	override fun getRandom(): Random = ThreadLocalRandom.current()
}
