/*
 * A closed Long range over LongProgression; start and endInclusive read its first and last.
 */
package ranges

/**
 * A range of values of type `Long`.
 */
public class LongRange(start: Long, endInclusive: Long) : LongProgression(start, endInclusive), ClosedRange<Long> {
    override val start: Long get() = this.first
    override val endInclusive: Long get() = this.last

    public companion object {
        /** An empty range of values of type Long. */
        public val EMPTY: LongRange = LongRange(1, 0)
    }

    /**
     * Checks only the two bounds without iterating; on an empty range such as 1..0, no value
     * passes both tests.
     */
    override fun contains(value: Long): Boolean = start <= value && value <= endInclusive

    override public fun equals(other: Any?): Boolean =
            other is LongRange && (isEmpty() && other.isEmpty() ||
                    this.start == other.start && this.endInclusive == other.endInclusive)

    /**
     * Folds each bound's high 32 bits into its low bits before mixing; every empty range hashes to
     * -1, matching equals.
     */
    override public fun hashCode(): Int =
            if (isEmpty()) -1 else (31 * (start xor (start ushr 32)) + (endInclusive xor (endInclusive ushr 32))).toInt()

    override fun toString(): String = "$start..$endInclusive"
}
