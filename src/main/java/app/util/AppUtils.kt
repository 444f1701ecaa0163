package app.util

import android.view.View
import androidx.compose.runtime.Composer
import com.belmenix.app.entities.domain.Market
import com.belmenix.app.entities.dto.MarketDto
import kotlinx.collections.immutable.toImmutableList
import java.util.Locale

open class AppUtils(@JvmField val kind: Int) {
    /*
     * Firebase measurement flag reader (reads measurement flags no served library
     * exposes); nothing calls it.
    override fun createSource(): Any? {
        return when (kind) {
            // Only kind 7 takes this branch; every other value uses the second source.
            7 -> (a6_2.b.a.a as b6_2).a()
            else -> s5_2.b.get().e()
        }
    }
     */
    companion object {
        @JvmField
        var defaultLocale: Locale? = null

        /**
         * Picks the start of a span of length near targetX, with the branch order mirrored for
         * RTL. With maxValue 100 and length 30, targetX 80 gives 50 either way and targetX 10
         * gives 10. With length 90 and targetX 20, LTR gives 0 and RTL gives 10.
         */
        fun clampCoordinate(targetX: Int, length: Int, maxValue: Int, isRtl: Boolean): Int = when {
            // A span at least as wide as maxValue starts at 0 in RTL and at maxValue - length,
            // which is zero or negative, otherwise.
            length >= maxValue -> if (isRtl) 0 else (maxValue - length)
            !isRtl -> when {
                length <= targetX -> targetX - length
                maxValue - length <= targetX -> 0
                else -> targetX
            }

            maxValue - length > targetX -> targetX
            length > targetX -> maxValue - length
            else -> targetX - length
        }

        /*
         * Library internals (Material shape providers, Kotlin HexFormat, Compose
         * RoundRect, elevation overlay); nothing calls them.
        fun createStrategy(mode: Int): ModuleProvider {
            // Unknown modes fall back to the default provider, the same as mode 0.
            return when (mode) {
                0 -> DefaultModuleProvider()
                1 -> AlternateModuleProvider()
                else -> DefaultModuleProvider()
            }
        }

         */

        fun currentThreadId() = Thread.currentThread().id

        /*
         * Kotlin HexFormat internals; nothing calls it.
        // Writes the bytes of v from startIndex up to size as two hex digit bytes each, starting at offset i
        fun writeBytes(v: Long, b: ByteArray, i: Int, startIndex: Int, size: Int) {
            var offset = i
            // Index 7 is the least significant byte, so bytes are written most significant first.
            // The loop writes size - startIndex bytes, each as two output bytes; startIndex 0 and
            // size 8 writes 16 digits.
            for (j in 7 - startIndex downTo 8 - size) {
                val b1 = ((v shr (j shl 3)) and 0xffL).toInt()
                val digits = byteToHexDigits[b1]
                // Each table entry holds the first digit above bit 8 and the second in the low
                // byte.
                b[offset] = (digits shr 8).toByte()
                b[offset + 1] = digits.toByte()
                offset += 2
            }
        }

         */

        /*
         * Library internals (see above); nothing calls them.
        fun sizeOf(source: ItemGroup): Int {
            val items = source.items()
            return items.size
        }

         */

        fun readLong(i: Int, b: ByteArray): Long {
            // Big-endian, so b[i] becomes the top byte. Masking with 0xff stops a negative byte
            // from sign-extending into higher bits. Requires i + 7 to be within b.
            var res = (b[i].toLong() and 0xffL) shl 56
            res = res or ((b[i + 1].toLong() and 0xffL) shl 48)
            res = res or ((b[i + 2].toLong() and 0xffL) shl 40)
            res = res or ((b[i + 3].toLong() and 0xffL) shl 32)
            res = res or ((b[i + 4].toLong() and 0xffL) shl 24)
            res = res or ((b[i + 5].toLong() and 0xffL) shl 16)
            res = res or ((b[i + 6].toLong() and 0xffL) shl 8)
            res = res or (b[i + 7].toLong() and 0xffL)
            return res
        }

        fun invokeComposable(composer: Composer, composable: Function2<*, *, *>) {
            // The cast is unchecked, so a lambda with other parameter types fails only when
            // invoked.
            @Suppress("UNCHECKED_CAST")
            val realFn = composable as Function2<Composer, Int, Unit>
            realFn(composer, 1)
        }

        /*
         * Library internals (see above); nothing calls them.
        fun isUniform(style: CornerRect): Boolean {
            val first = style.firstCorner
            // True only when all eight radius components equal the first corner's x.
            return PackedRadius.x(first) == PackedRadius.y(first) &&
                    PackedRadius.x(first) == PackedRadius.x(style.secondCorner) && PackedRadius.x(first) == PackedRadius.y(style.secondCorner) &&
                    PackedRadius.x(first) == PackedRadius.x(style.thirdCorner) && PackedRadius.x(first) == PackedRadius.y(style.thirdCorner) &&
                    PackedRadius.x(first) == PackedRadius.x(style.fourthCorner) && PackedRadius.x(first) == PackedRadius.y(style.fourthCorner)
        }

        fun updateAccumulatedOffset(view: View, nodeCoordinator: ElevatedDrawable) {
            val node = nodeCoordinator.drawState.elevationOverlay
            // With no overlay or a disabled one, parentElevation keeps its previous value.
            if (node != null && node.enabled) {
                var accumulatedOffset = 0f
                var parent = view.parent
                // Sums the elevation of every View ancestor; the walk stops at the first parent
                // that is not a View.
                while (parent is View) {
                    accumulatedOffset += ViewSupport.ElevationAccess.getElevation(parent)
                    parent = parent.parent
                }
                // Only a changed total triggers updateElevation, so repeated calls on an unchanged
                // hierarchy do no work.
                if (accumulatedOffset != nodeCoordinator.drawState.parentElevation) {
                    nodeCoordinator.drawState.parentElevation = accumulatedOffset
                    nodeCoordinator.updateElevation()
                }
            }
        }

         */

        fun toMarket(dto: MarketDto) = Market(
            dto.id,
            dto.name,
            dto.outcomes.map { ResourceHelpers.toOutcome(it) }.toImmutableList(),
            // The DTO carries no render hint.
            render = null,
        )

        /**
         * Adjusts rangeA as if the span of rangeB were deleted. With end-exclusive bounds, A=[2,8)
         * and B=[4,6) give [2,6); A=[5,9) and B=[1,3) give [3,7); A=[2,6) and B=[4,8) give [2,4);
         * A=[4,8) and B=[2,6) give [2,4). A range lying wholly before rangeB comes back unchanged.
         */
        /*
         * Compose TextRange arithmetic; nothing calls it.
        @Suppress("NAME_SHADOWING")
        fun clampRange(rangeA: Long, rangeB: Long): Long {
            var start = PackedRange.start(rangeA)
            var end = PackedRange.end(rangeA)

            // Overlap test on end-exclusive bounds, so ranges that only touch take the
            // non-overlapping path.
            if (PackedRange.start(rangeB) < PackedRange.end(rangeA) && PackedRange.start(rangeA) < PackedRange.end(rangeB)) {
                if (PackedRange.start(rangeB) <= PackedRange.start(rangeA) && PackedRange.end(rangeA) <= PackedRange.end(rangeB)) {
                    // Entire range is covered by rangeB, so collapse to an empty point at
                    // rangeB's start
                    start = PackedRange.start(rangeB)
                    end = start
                } else if (PackedRange.start(rangeA) <= PackedRange.start(rangeB) && PackedRange.end(rangeB) <= PackedRange.end(rangeA)) {
                    // rangeB lies inside rangeA, so shrink rangeA by rangeB's length
                    end -= PackedRange.length(rangeB)
                } else if (start >= PackedRange.end(rangeB) ||
                    PackedRange.start(rangeB) > start
                ) {
                    // rangeA starts before rangeB, so pull rangeA's end back to the
                    // start of rangeB
                    end = PackedRange.start(rangeB)
                } else {
                    // rangeA starts inside rangeB, so move its start to rangeB's start
                    // and shrink it by rangeB's length
                    start = PackedRange.start(rangeB)
                    end -= PackedRange.length(rangeB)
                }
            } else if (end > PackedRange.start(rangeB)) {
                // Ranges don't overlap and rangeA lies after rangeB, so shift rangeA
                // back by rangeB's length
                start -= PackedRange.length(rangeB)
                end -= PackedRange.length(rangeB)
            }

            return RangeFactory.create(start, end)
        }
         */
    }
}
