/*
 * Hands out whatever Random its own RandomStorage returns from get.
 */
package random

import java.util.Random

internal class StoredRandom : RandomProvider() {
    val implStorage = RandomStorage()

    override fun getRandom(): Random = implStorage.get()
}
