package ranges

import app.collections.IntIterator

/**
 * A progression of values of type `Int`.
 * @property first first element in the progression.
 * @property last last element in the progression that can be returned.
 * @property step number by which the value is incremented on each step.
 */
public open class IntProgression(start: Int, endInclusive: Int, step: Int) : Iterable<Int> {

    /** The first element in the progression. */
    public val first: Int = start
    /** The last element reachable from first in whole steps, e.g. 1, 8 and step 3 give 7. */
    public val last: Int = when {
        step > 0 && start < endInclusive -> endInclusive - differenceModulo(endInclusive, start, step)
        step < 0 && start > endInclusive -> endInclusive + differenceModulo(start, endInclusive, -step)
        else -> endInclusive
    }
    /** The number by which the value is incremented on each step. */
    public val step: Int = step

    override fun iterator(): IntIterator = IntProgressionIterator(first, last, step)
}
