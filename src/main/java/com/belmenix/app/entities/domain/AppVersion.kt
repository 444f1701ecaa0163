/*
 * Represents a version as a non-empty list of unsigned numbers plus a debug flag, and orders
 * versions number by number. parse removes a trailing "-debug", splits the rest on dots and
 * returns null instead of throwing when any part is not an unsigned integer.
 */
package com.belmenix.app.entities.domain

import kotlin.math.min
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

data class AppVersion(val components: ImmutableList<UInt>, val isDebug: Boolean) : Comparable<AppVersion> {
    init {
        // Constructing with an empty list throws IllegalArgumentException.
        require(components.isNotEmpty())
    }

    override fun toString(): String = components.joinToString(".") + when {
        isDebug -> "-debug"
        else -> ""
    }

    override fun compareTo(other: AppVersion): Int {
        if (this == other) return 0

        val commonComponentCount = min(components.size, other.components.size)
        for (index in 0 until commonComponentCount) {
            // Converting to Long keeps the difference from wrapping around as UInt would, and the
            // result is then clamped to -1, 0 or 1.
            val componentDiff = components[index].toLong() - other.components[index].toLong()
            if (componentDiff != 0L) {
                return componentDiff.coerceIn(-1L..+1L).toInt()
            }
        }

        // When the shared leading numbers match, the longer version ranks higher, so 1.2.1
        // compares above 1.2.
        val componentCountDiff = components.size - other.components.size
        if (componentCountDiff != 0) {
            return componentCountDiff.coerceIn(-1..+1)
        }

        // Same components: a debug build ranks above a non-debug one
        return when {
            isDebug -> +1
            else -> 0
        } + when {
            other.isDebug -> -1
            else -> 0
        }
    }

    companion object {
        fun parse(versionString: String): AppVersion? {
            var versionString = versionString
            val isDebug = when {
                versionString.endsWith("-debug") -> {
                    versionString = versionString.removeSuffix("-debug")
                    true
                }
                else -> false
            }
            // The return inside map exits parse, so "1.x" gives null; an empty string splits into
            // one empty part and also gives null.
            val components = versionString.split('.').map { it.toUIntOrNull() ?: return null }.toImmutableList()
            if (components.isEmpty()) return null
            return AppVersion(components, isDebug)
        }
    }
}
