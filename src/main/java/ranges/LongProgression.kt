package ranges

/**
 * A progression of values of type `Long`.
 * @property first first element in the progression.
 * @property last last element in the progression that can be returned.
 * @property step number by which the value is incremented on each step.
 *
 */
public open class LongProgression(start: Long, end: Long) : Iterable<Long> {

    /** The first element in the progression. */
    public val first: Long = start
    /** The last element in the progression. */
    public val last: Long
    /** The number by which the value is incremented on each step, always 1. */
    public val step: Long = 1

    // Aligns the last element with the step when the start lies below the end.
    init {
        // Only adjusts when start < end; for equal or reversed bounds, last is end unchanged.
        this.last = if (start < end) end - differenceModulo(end, start, step) else end
    }

    /**
     * Step is always 1, so start > end iterates nothing and start == end yields one element.
     */
    override public fun iterator(): Iterator<Long> = LongProgressionIterator(first, last, step)
}
