/*
 * Implementers supply a key and a fetch; lookup matches the key against keyPattern and returns
 * element 1, or null.
 */
package app.ads2

import p8.g_2

internal interface KeyResolver {

    companion object {
        private val begin: Boolean = begin()

        private fun begin() = true
    }

    /**
     * Returning null here makes lookup return null.
     */
    fun key(): String? = null

    suspend fun lookup(): String? {
        val key = key() ?: return null
        val holder = g_2.a(keyPattern, key)
        holder ?: return null
        val kVal = holder.lazyList[1]

        return kVal as String
    }

    suspend fun fetch(): String?
}
