/*
 * Attaches one throwable to another as suppressed through an addSuppressed method found by
 * reflection. The method is looked up once, when the holder object is first used, and when none
 * exists the call does nothing. The class also supplies a RandomCore, a new StoredRandom on each
 * call.
 */
package app.throwable

import java.lang.reflect.Method
import random.RandomCore
import random.StoredRandom

internal open class SuppressedThrowableHelper {
    @Suppress("UNCHECKED_CAST")
    private fun <T : Throwable> rethrow(exception: Throwable): RuntimeException {
        throw exception as T
    }

    object SuppressedMethodHolder {
        @JvmField
        val addSuppressedMethod: Method?
        init {
            // Stays null when Throwable has no public addSuppressed that takes a single Throwable.
            var result: Method? = null
            val methods = Throwable::class.java.methods
            for (index in methods.indices) {
                val item = methods[index]
                if (item.name == "addSuppressed") {
                    val parameterTypes = item.parameterTypes
                    val parameterType = if (parameterTypes.size == 1) parameterTypes[0] else null
                    if (parameterType == Throwable::class.java) {
                        result = item
                        break
                    }
                }
            }
            addSuppressedMethod = result
            // Looks up getSuppressed as well; the result is not kept.
            for (index in methods.indices) {
                val item = methods[index]
                if (item.name == "getSuppressed") {
                    break
                }
            }
        }
    }

    open fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        try {
            SuppressedMethodHolder.addSuppressedMethod?.invoke(cause, exception)
        } catch (e: Throwable) {
            throw rethrow<Throwable>(e)
        }
    }

    open fun createRandom(): RandomCore {
        return StoredRandom()
    }
}
