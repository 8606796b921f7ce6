/*
 * A closed Int range with step 1; start and endInclusive just read the progression's first and
 * last.
 */
package ranges

/**
 * A range of values of type `Int`.
 */
public class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1), ClosedRange<Int> {
    override val start: Int get() = this.first
    override val endInclusive: Int get() = this.last

    companion object {
        /** An empty range of values of type Int. */
        public val EMPTY: IntRange = IntRange(1, 0)
    }

    /**
     * All empty ranges are equal to each other whatever their bounds, so 5..1 equals EMPTY (1..0).
     */
    override fun equals(other: Any?): Boolean =
            other is IntRange && (isEmpty() && other.isEmpty() ||
                    this.start == other.start && this.endInclusive == other.endInclusive)

    /**
     * Every empty range hashes to -1, which keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int =
            if (isEmpty()) -1 else (31 * start + endInclusive)

    override fun isEmpty(): Boolean = this.start > this.endInclusive

    override fun toString(): String = "$start..$endInclusive"
}
