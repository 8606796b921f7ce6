package app.collections

/**
 * An iterator over a sequence of values of type `Int`; next() hands out nextInt() boxed.
 */
abstract class IntIterator : Iterator<Int> {
    final override fun next(): Int = nextInt()

    /** Returns the next value in the sequence without boxing. */
    abstract fun nextInt(): Int
}
