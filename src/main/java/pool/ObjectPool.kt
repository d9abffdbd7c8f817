/*
 * Keeps up to maxSize instances in an array used as a stack. release and returnToPool write at
 * index size, and acquire takes from size - 1, so the last instance returned is the first handed
 * out. Slots from size up to the end are null. The no-argument constructor allows 256 entries.
 */
package pool

import androidx.core.util.Pools

open class ObjectPool<T : Any> : Pools.Pool<T> {
    val items: Array<Any?>
    var size: Int = 0

    constructor(maxSize: Int) {
        // A pool of zero or negative size is rejected, so items always has at least one slot.
        if (maxSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        } else {
            this.items = arrayOfNulls(maxSize)
        }
    }

    constructor(): this(256)

    override fun release(instance: T): Boolean {
        var inPool = false
        // Identity scan over the filled slots, so release costs time proportional to the current
        // size.
        for (i in 0 until size) {
            if (items[i] === instance) {
                inPool = true
                break
            }
        }

        if (inPool) {
            throw IllegalStateException("Already in the pool!")
        } else {
            val index: Int = size
            // When the pool is full, the instance is not stored and false tells the caller it was
            // dropped.
            if (index < items.size) {
                items[index] = instance
                size = index + 1
                return true
            }

            return false
        }
    }

    @Suppress("UNCHECKED_CAST")
    public override fun acquire(): T? {
        if (size > 0) {
            val index = size - 1
            val instance = items[index] as T
            // The slot is cleared so the pool keeps no reference to an instance it has handed out.
            items[index] = null
            size--
            return instance
        }

        return null
    }

    // Adds the instance without the duplicate check that release() does
    public fun returnToPool(instance: T) {
        // A full pool silently ignores the instance.
        if (size < items.size) {
            items[size] = instance
            size = size + 1
        }
    }
}
