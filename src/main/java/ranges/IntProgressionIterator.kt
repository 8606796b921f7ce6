package ranges

import app.collections.IntIterator
import java.util.NoSuchElementException

/**
 * An iterator over a progression of values of type `Int`.
 * @property step the number by which the value is incremented on each step.
 */
internal class IntProgressionIterator(first: Int, last: Int, val step: Int) : IntIterator() {
    private val finalElement = last
    /**
     * Empty when step points away from last, e.g. first 5, last 2, step 1.
     */
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    /**
     * For an empty progression, next equals finalElement, so the first nextInt throws.
     */
    private var next = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        val value = next
        // The end is found by exact equality, so last must be reachable from first in whole steps.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value
    }
}
