package pool

/**
 * A very simple fixed size object pool backed by an array.
 */
class ObjectPool(maxSize: Int) {

    /**
     * Slots 0 until size hold pooled objects and every slot from size upward is null.
     */
    val items: Array<Any?>

    var size: Int = 0

    init {
        require(maxSize > 0) { "The max pool size must be > 0" }
        items = arrayOfNulls<Any>(maxSize)
    }

    constructor() : this(256) {}

    /**
     * @return An object from the pool if one is available, otherwise null.
     */
    fun acquire(): Any? {
        if (size > 0) {
            val lastIndex = size - 1
            val item = items[lastIndex] as Any
            // The slot is cleared so the pool keeps no reference to an object it has handed out.
            items[lastIndex] = null
            size--
            return item
        }
        return null
    }

    /**
     * Add `item` to the pool if there is space available. It is the callers responsibility to
     * ensure that the given item is no longer referenced elsewhere.
     *
     * @param item The item to release.
     */
    fun releaseUnchecked(item: PoolEntry?) {
        if (size < items.size) {
            items[size++] = item
        }
    }

    /**
     * Scans every pooled entry, so the cost grows with size. Releasing the same instance twice
     * throws. Returns false when the pool is full and the instance is not stored.
     */
    fun release(instance: Any): Boolean {
        for (i in 0 until size) {
            if (items[i] === instance) {
                throw IllegalStateException("Already in the pool!")
            }
        }
        if (size < items.size) {
            items[size++] = instance
            return true
        }
        return false
    }
}
