/*
 * Stores a coroutine context as a left-leaning chain in which each node holds one element and a
 * left context, and the innermost left is expected to be a single element. Lookups start at the
 * newest element and walk left, while fold visits elements oldest first. Removing a key rebuilds
 * only the nodes in front of the removed element. Equality first compares chain sizes and then
 * checks that every element of one chain is found, with an equal value, in the other.
 */
package app.coroutine

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal class CombinedContext(
    private val element: CoroutineContext.Element,
    private val left: CoroutineContext
) : CoroutineContext, Serializable {
    override fun <R> fold(
        initial: R,
        operation: (R, CoroutineContext.Element) -> R
    ): R {
        // Folding left first passes the innermost element to operation first; for the chain
        // ((A,B),C) the order is A, B, C.
        return operation(left.fold(initial, operation), element)
    }

    override fun <E : CoroutineContext.Element> get(
        key: CoroutineContext.Key<E>
    ): E? {
        // This iterates rather than recursing, so chain length adds no stack frames, and the first
        // match from the newest end wins.
        var ctx = this
        while (true) {
            val element = ctx.element[key]
            if (element != null) return element
            val left = ctx.left
            // A left that is not a node ends the chain and answers the lookup itself.
            val combined = if (left is CombinedContext) left else return left[key]
            ctx = combined
        }
    }

    override fun plus(
        context: CoroutineContext
    ): CoroutineContext {
        // Adding the empty context returns this node unchanged; any other context goes through the
        // interface's default merge.
        return if (context === EmptyCoroutineContext)
            this
        else
            super.plus(context)
    }

    override fun minusKey(
        key: CoroutineContext.Key<*>
    ): CoroutineContext {
        // If this element has the key, only left remains. Otherwise the key is removed from left:
        // an identical result reuses this node, an empty result leaves just this element, and
        // anything else is wrapped in a new node.
        return element[key]
            ?.let { left }
            ?: left.minusKey( key ).let {
            minusKey ->
            if (minusKey === left)
                this
            else if (minusKey === EmptyCoroutineContext)
                return element
            else CombinedContext(element, minusKey)
        }
    }

    override fun toString(): String = "[" + fold("") { acc, element ->
        if (acc.isEmpty()) element.toString() else "$acc, $element"
    } + "]"

    private fun contains(element: CoroutineContext.Element) =
        get(element.key) == element

    // Checks that every element of the given chain is present in this context
    private fun containsAll(context: CombinedContext) : Boolean {
        var ctx = context
        while (true) {
            if (!contains(ctx.element)) {
                return false
            }

            val left = ctx.left
            ctx = if (left is CombinedContext) {
                left
            } else {
                // The innermost left is cast to an element, so a chain must end in one.
                return contains(left as CoroutineContext.Element)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        // Sizes are compared first so that a longer chain holding all of this chain's elements is
        // not reported equal.
        return this === other ||
            other is CombinedContext && other.size() == size() && other.containsAll(this)
    }

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    private fun size(): Int {
        // The count starts at 2 for this element plus the final left; for ((A,B),C) it is 2, then
        // 3 at (A,B), and it stops at A.
        var size = 2
        var ctx = this
        while (true) {
            ctx = ctx.left as? CombinedContext ?: return size
            size++
        }
    }
}
