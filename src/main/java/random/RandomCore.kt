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
            private fun readResolve(): Any = INSTANCE
        }

        /**
         * Serialization writes the marker object, and its readResolve returns INSTANCE, so
         * reading back never yields a second DefaultRandom.
         */
        private fun writeReplace(): Any = SerializedRandom

        /**
         * All output comes from DEFAULT, so every DefaultRandom instance shares one sequence.
         */
        override fun nextBits(): Int = DEFAULT.nextBits()

    }

    companion object {
        val INSTANCE = DefaultRandom()

        /** The platform's default random, used by [DefaultRandom]. */
        val DEFAULT: RandomCore = PlatformSupport.instance.defaultRandom()
    }
}
