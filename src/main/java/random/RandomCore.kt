package random

import platforms.PlatformSupport
import java.io.Serializable

internal abstract class RandomCore {
    /**
     * Makes a random Int.
     */
    abstract fun nextBits(): Int

    /**
     * Default instance; every call is passed on to [DEFAULT].
     */
    class DefaultRandom : RandomCore(), Serializable {

        private object SerializedRandom : Serializable {
            private fun readResolve(): Any = ZERO_SEEDED
        }

        /**
         * Serialization writes the marker object, and its readResolve returns ZERO_SEEDED, so
         * reading back never yields a second DefaultRandom.
         */
        private fun writeReplace(): Any = SerializedRandom

        /**
         * All output comes from DEFAULT, so every DefaultRandom instance shares one sequence.
         */
        override fun nextBits(): Int = DEFAULT.nextBits()

    }

    companion object {
        val ZERO_SEEDED = DefaultRandom()

        /** The platform's default random, used by [DefaultRandom]. */
        val DEFAULT: RandomCore = PlatformSupport.instance.defaultRandom()
    }
}
