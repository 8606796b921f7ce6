package app.collections

import java.util.NoSuchElementException

/**
 * A fixed-capacity ring buffer: element i of the deque sits in slot wrapIndex(head + i), so the
 * elements may run past the array's end and carry on from slot 0.
 */
class RingDeque<E>(capacity: Int) : DequeList<E>() {
    val elements: Array<Any?> = arrayOfNulls(capacity)
    var head = 0
    var count = 0

    /** Maps a slot number up to twice the capacity back into the array. */
    fun wrapIndex(index: Int): Int = if (index >= elements.size) index - elements.size else index

    /** The slot after index, wrapping from the last slot to 0. */
    fun nextIndex(index: Int): Int = if (index == elements.size - 1) 0 else index + 1

    @Suppress("UNCHECKED_CAST")
    override fun get(index: Int): E {
        if (index < 0 || index >= count) {
            throw IndexOutOfBoundsException("index: $index, size: $count")
        }
        return elements[wrapIndex(head + index)] as E
    }

    fun addLast(element: E) {
        check(count < elements.size) { "RingDeque is full." }
        elements[wrapIndex(head + count)] = element
        count++
    }

    @Suppress("UNCHECKED_CAST")
    fun removeFirst(): E {
        if (isEmpty()) {
            throw NoSuchElementException("ArrayDeque is empty.")
        }
        val removed = elements[head]
        elements[head] = null
        head = nextIndex(head)
        count--
        return removed as E
    }
}
