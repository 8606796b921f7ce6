/*
 * Lets a ring buffer act as a MutableList: size and removeAt cast this to RingDeque and use its
 * count, head and elements directly, so a subclass that is not a RingDeque throws
 * ClassCastException on either call. removeAt chooses one of three paths by index and keeps head
 * and count consistent for the remaining slots.
 */
package app.collections

import app.util.AlarmScheduler
import java.util.AbstractList
import java.util.NoSuchElementException

abstract class DequeList<E> : AbstractList<E>(), MutableList<E> {
    @Suppress("UNCHECKED_CAST")
    final override fun removeAt(index: Int): E {
        val deque = this as RingDeque<*>
        val count = deque.count
        // For count 3, only indices 0 to 2 pass; anything else throws before any slot changes.
        if (index < 0 || index >= count) {
            throw IndexOutOfBoundsException("index: $index, size: $count")
        }
        val removed: Any?
        if (index == AlarmScheduler.lastIndex(deque)) {
            if (deque.isEmpty()) {
                throw NoSuchElementException("ArrayDeque is empty.")
            }
            val head = deque.head
            val last = deque.wrapIndex(AlarmScheduler.lastIndex(deque) + head)
            val elements = deque.elements
            removed = elements[last]
            elements[last] = null
            deque.count--
        } else if (index == 0) {
            removed = deque.removeFirst()
        } else {
            val target = deque.wrapIndex(deque.head + index)
            val elements = deque.elements
            removed = elements[target]
            // Close the gap by shifting whichever side of the ring buffer is shorter.
            if (index < deque.count shr 1) {
                val head = deque.head
                if (target >= head) {
                    ArrayCopy.copyInto(elements, head + 1, elements, head, target)
                } else {
                    ArrayCopy.copyInto(elements, 1, elements, 0, target)
                    elements[0] = elements[elements.size - 1]
                    ArrayCopy.copyInto(elements, head + 1, elements, head, elements.size - 1)
                }
                // Nulling the freed front slot and advancing head removes the element from the
                // start of the ring.
                elements[head] = null
                deque.head = deque.nextIndex(head)
            } else {
                val head = deque.head
                val tail = deque.wrapIndex(AlarmScheduler.lastIndex(deque) + head)
                if (target <= tail) {
                    ArrayCopy.copyInto(elements, target, elements, target + 1, tail + 1)
                } else {
                    ArrayCopy.copyInto(elements, target, elements, target + 1, elements.size)
                    elements[elements.size - 1] = elements[0]
                    ArrayCopy.copyInto(elements, 0, elements, 1, tail + 1)
                }
                deque.elements[tail] = null
            }
            deque.count--
        }
        return removed as E
    }

    final override val size: Int
        get() = (this as RingDeque<*>).count
}
