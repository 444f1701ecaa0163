/*
 * A base class that builds segment navigation from two abstract primitives, findNext and
 * findPrevious. following and preceding forward to them directly, while nextSegment and
 * previousSegment accept a neighbour only when yet another position lies beyond it. Subclasses
 * supply the remaining abstract operations on typefaces, cursors, items and members. The companion
 * offers a close helper that logs IOException instead of throwing.
 */
package app.layout

import android.graphics.Typeface
import cursors.Cursor
import descriptors.CallableMember
import items.Item
import items.ItemQuery
import logging.Logger
import nodes.NodeOwner
import segments.SegmentFinder
import sources.CursorSource
import java.io.Closeable
import java.io.IOException

abstract class AbstractTreeNavigator : SegmentFinder {
    constructor()

    constructor(config: NodeOwner.Config)

    constructor(value: Int)

    // Returns the previous position only when another one lies before it.
    override fun previousSegment(position: Int): Int {
        val previous = findPrevious(position)
        if (previous == -1) {
            return -1
        }
        if (findPrevious(previous) == -1) {
            return -1
        }
        return previous
    }

    // Returns the next position only when another one lies after it.
    override fun nextSegment(position: Int): Int {
        // With positions 0, 5 and 9, nextSegment(0) gives 5 because 9 follows it, while
        // nextSegment(5) gives -1 because nothing follows 9.
        val next = findNext(position)
        if (next == -1) {
            return -1
        }
        if (findNext(next) == -1) {
            return -1
        }
        return next
    }

    override fun following(position: Int): Int {
        return findNext(position)
    }

    override fun preceding(position: Int): Int {
        return findPrevious(position)
    }

    open fun addAllMembers(member: CallableMember, collection: Collection<*>) {
        member.setOverridden(collection)
    }

    abstract fun applyTypeface(typeface: Typeface, z: Boolean)

    abstract fun createCursor(source: CursorSource): Cursor

    abstract fun findNext(i: Int): Int

    abstract fun findItem(query: ItemQuery): Any?

    abstract fun findPrevious(i: Int): Int

    abstract fun containsItem(item: Item): Boolean

    abstract fun moveTo(i: Int)

    abstract fun removeMember(member: CallableMember)

    abstract fun replaceMember(member: CallableMember, replacement: CallableMember)

    companion object {
        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            // A null closeable is ignored, and a failing close is logged rather than rethrown, so
            // this can sit in cleanup paths.
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: IOException) {
                    Logger.error("IOUtil", "closeSecure IOException")
                }
            }
        }
    }
}
