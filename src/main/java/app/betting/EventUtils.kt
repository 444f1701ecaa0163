/*
 * Decides whether a freebet applies to a betting event at a given quote, maps a name DTO to the
 * domain Name, packs two floats into one Long, and inverts a 4x4 float matrix. The freebet check
 * is a chain of filters in which an empty id list means no restriction, and anyFreebetMatches
 * applies it across a list. The other helpers are independent of each other and share no state.
 */
package app.betting

import com.belmenix.app.entities.domain.BaseEvent
import com.belmenix.app.entities.domain.Name
import com.belmenix.app.entities.dto.FreebetDto
import com.belmenix.app.entities.dto.NameDto
import java.lang.reflect.Method
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

/**
 * Freebet rules (matchesFreebet, anyFreebetMatches) and small conversions.
 */
class EventUtils(@JvmField val kind: Int) {

    companion object {
        /**
         * Each id filter passes when its list is empty or contains the event's id converted to
         * Int. betType "B" accepts any event, "L" only live ones, "M" only non-live ones, and any
         * other value rejects. The quote must be at least minimumQuote. Example: sports=[1],
         * sportsId 1, betType "L", isLive false gives false.
         */
        fun matchesFreebet(dto: FreebetDto, event: BaseEvent, quoteAmount: Double): Boolean {
            return (dto.events.isEmpty() || dto.events.contains(event.eventId.toInt())) &&
                    (dto.sports.isEmpty() || dto.sports.contains(event.sportsId.toInt())) &&
                    (dto.leagues.isEmpty() || dto.leagues.contains(event.leagueId.toInt())) &&
                    (dto.betType == "B" ||
                            (dto.betType == "L" && event.isLive) ||
                            (dto.betType == "M" && !event.isLive)) &&
                    quoteAmount >= dto.minimumQuote
        }

        fun anyFreebetMatches(freebets: List<FreebetDto>, event: BaseEvent, quoteAmount: Double): Boolean {
            // Returns false for an empty list and stops at the first freebet that matches.
            return freebets.any { matchesFreebet(it, event, quoteAmount) }
        }

        fun toDomainName(dto: NameDto): Name {
            return Name(
                dto.text,
                dto.shortName,
                dto.longName
            )
        }

        fun packFloats(val1: Float, val2: Float): Long {
            val i1 = val1.toRawBits().toLong()
            val i2 = val2.toRawBits().toLong()
            // val1's bits fill the high 32 bits and val2's the low 32. The mask stops sign
            // extension of val2's raw bits from overwriting the high half. Example: packFloats(1f,
            // 0f) is 0x3F80000000000000.
            return i1 shl 32 or (i2 and 4294967295L)
        }

        /**
         * Both arrays need at least 16 elements. Every input element is read into locals before
         * any write, so passing the same array as matrix and inverse works. On a zero determinant
         * it returns false and leaves inverse untouched.
         */
        fun makeInvertible(matrix: FloatArray, inverse: FloatArray): Boolean {
            val a00 = matrix[0]
            val a01 = matrix[1]
            val a02 = matrix[2]
            val a03 = matrix[3]
            val a10 = matrix[4]
            val a11 = matrix[5]
            val a12 = matrix[6]
            val a13 = matrix[7]
            val a20 = matrix[8]
            val a21 = matrix[9]
            val a22 = matrix[10]
            val a23 = matrix[11]
            val a30 = matrix[12]
            val a31 = matrix[13]
            val a32 = matrix[14]
            val a33 = matrix[15]
            // b00 to b05 are 2x2 determinants from the first two rows (indices 0 to 7), and b06 to
            // b11 are from the last two rows. Both the determinant and the cofactors are built
            // from these.
            val b00 = a00 * a11 - a01 * a10
            val b01 = a00 * a12 - a02 * a10
            val b02 = a00 * a13 - a03 * a10
            val b03 = a01 * a12 - a02 * a11
            val b04 = a01 * a13 - a03 * a11
            val b05 = a02 * a13 - a03 * a12
            val b06 = a20 * a31 - a21 * a30
            val b07 = a20 * a32 - a22 * a30
            val b08 = a20 * a33 - a23 * a30
            val b09 = a21 * a32 - a22 * a31
            val b10 = a21 * a33 - a23 * a31
            val b11 = a22 * a33 - a23 * a32
            // Equals b00*b11 - b01*b10 + b02*b09 + b03*b08 - b04*b07 + b05*b06.
            val det = b05 * b06 + (b03 * b08 + (b02 * b09 + (b00 * b11 - b01 * b10)) - b04 * b07)
            // Only an exact zero is rejected, so nearly singular input yields very large entries.
            if (det == 0f) return false

            val invDet = 1f / det
            inverse[0] = (a13 * b09 + (a11 * b11 - a12 * b10)) * invDet
            inverse[1] = (a02 * b10 + -a01 * b11 - a03 * b09) * invDet
            inverse[2] = (a33 * b03 + (a31 * b05 - a32 * b04)) * invDet
            inverse[3] = (a22 * b04 + -a21 * b05 - a23 * b03) * invDet

            val negA10 = -a10
            inverse[4] = (a12 * b08 + negA10 * b11 - a13 * b07) * invDet
            inverse[5] = (a03 * b07 + (b11 * a00 - a02 * b08)) * invDet
            val negA30 = -a30
            inverse[6] = (a32 * b02 + negA30 * b05 - a33 * b01) * invDet
            inverse[7] = (a23 * b01 + (b05 * a20 - a22 * b02)) * invDet

            inverse[8] = (a13 * b06 + (a10 * b10 - a11 * b08)) * invDet
            inverse[9] = (b08 * a01 + -a00 * b10 - a03 * b06) * invDet
            inverse[10] = (a33 * b00 + (a30 * b04 - a31 * b02)) * invDet
            inverse[11] = (b02 * a21 + -a20 * b04 - a23 * b00) * invDet

            inverse[12] = (a11 * b07 + negA10 * b09 - a12 * b06) * invDet
            inverse[13] = (a02 * b06 + (a00 * b09 - a01 * b07)) * invDet
            inverse[14] = (a31 * b01 + negA30 * b03 - a32 * b00) * invDet
            inverse[15] = (a22 * b00 + (a20 * b03 - a21 * b01)) * invDet

            return true
        }
    }
}
