package random

import java.util.Random

/**
 * A RandomCore whose bits come from the java.util.Random that getRandom() hands out.
 */
internal abstract class RandomProvider : RandomCore() {
    abstract fun getRandom(): Random

    override fun nextBits(): Int = getRandom().nextInt()
}
