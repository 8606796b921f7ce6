package ranges

import app.collections.LongIterator
import java.util.NoSuchElementException

/**
 * An iterator over a progression of values of type `Long`.
 * @property step the number by which the value is incremented on each step.
 */
internal class LongProgressionIterator(first: Long, last: Long, val step: Long) : LongIterator() {
    private val finalElement = last
    /**
     * Decides emptiness once; after that, the end is found by comparing with finalElement.
     */
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    /**
     * An empty progression starts at finalElement, so the first nextLong call throws.
     */
    private var next = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextLong(): Long {
        val value = next
        // Reaching finalElement clears hasNext, and a call after that throws, so last must be hit
        // exactly.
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
