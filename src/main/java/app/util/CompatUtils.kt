/*
 * Maps country codes to flag drawable ids and converts between a 3x3 android.graphics.Matrix and a
 * 16-value column-major 4x4 array. Flag lookups lowercase the code and read one fixed map in which
 * many codes share an id, with a single fallback id for any unknown code. matrixToMat4Values
 * writes a matrix into such an array, and transpose reads the array back into a matrix. For the
 * nine values a matrix holds, the two undo each other exactly. Both matrix methods need an array
 * of at least 16 floats, which the caller owns and may reuse across calls.
 */
package app.util

import android.graphics.Matrix
import java.util.Locale

class CompatUtils(@JvmField val kind: Int) {

    /*
     * Firebase measurement flag reader and hook/deque factory (measurement flags no
     * served library exposes); nothing calls them.

    override fun supply(): Any = when (kind) {
        4 -> {
            val flags = FlagRegistry.flags
            (E5_2.b.a.a as F5_2).b()
        }
        5 -> {
            val flags = FlagRegistry.flags
            s5_2.b.get().p()
        }
        else -> {
            val flags = FlagRegistry.flags
            s5_2.b.get().n().toInt()
        }
    }

    override fun onBefore() {}

    override fun onAfter() {}

    /**
     * Returns a new, empty deque on every call.
     */
    override fun create(): Any = ArrayDeque<Any>()
     */

    companion object {

        // ISO alpha-3 and IOC country codes mapped to flag drawable ids
        private val flagsByCode = mapOf(
            "ago" to 2131230899,
            "ang" to 2131230899,
            "alb" to 2131230900,
            "alg" to 2131230930,
            "aze" to 2131230906,
            "are" to 2131230901,
            "uae" to 2131230901,
            "arg" to 2131230902,
            "arm" to 2131230903,
            "aus" to 2131230904,
            "aut" to 2131230905,
            "blr" to 2131230912,
            "bel" to 2131230907,
            "ban" to 2131230908,
            "bgd" to 2131230908,
            "bul" to 2131230909,
            "bgr" to 2131230909,
            "brn" to 2131230910,
            "bhr" to 2131230910,
            "bhu" to 2131230915,
            "btn" to 2131230915,
            "bih" to 2131230911,
            "bol" to 2131230913,
            "bra" to 2131230914,
            "bwa" to 2131230916,
            "can" to 2131230917,
            "che" to 2131230918,
            "sui" to 2131230918,
            "chi" to 2131230919,
            "chl" to 2131230919,
            "chn" to 2131230920,
            "civ" to 2131230921,
            "cmr" to 2131230922,
            "col" to 2131230923,
            "crc" to 2131230924,
            "cri" to 2131230924,
            "hrv" to 2131230948,
            "cro" to 2131230948,
            "cyp" to 2131230925,
            "cze" to 2131230926,
            "deu" to 2131230928,
            "ger" to 2131230928,
            "dnk" to 2131230929,
            "den" to 2131230929,
            "dza" to 2131230930,
            "ecu" to 2131230931,
            "egy" to 2131230932,
            "eng" to 2131230933,
            "esp" to 2131230934,
            "est" to 2131230935,
            "eth" to 2131230936,
            "fin" to 2131230937,
            "fra" to 2131230938,
            "fro" to 2131230939,
            "gbr" to 2131230940,
            "geo" to 2131230941,
            "gha" to 2131230942,
            "gib" to 2131230943,
            "grc" to 2131230944,
            "gre" to 2131230944,
            "gtm" to 2131230945,
            "gua" to 2131230945,
            "hai" to 2131230949,
            "hti" to 2131230949,
            "hkg" to 2131230946,
            "hnd" to 2131230947,
            "hon" to 2131230947,
            "hun" to 2131230950,
            "idn" to 2131230951,
            "ind" to 2131230952,
            "ina" to 2131230951,
            "irl" to 2131230953,
            "iri" to 2131230954,
            "irn" to 2131230954,
            "isl" to 2131230955,
            "isr" to 2131230956,
            "ita" to 2131230957,
            "jam" to 2131230958,
            "jor" to 2131230959,
            "jap" to 2131230960,
            "jpn" to 2131230960,
            "kaz" to 2131230961,
            "ken" to 2131230962,
            "kor" to 2131230963,
            "kwt" to 2131230964,
            "kuw" to 2131230964,
            "prk" to 2131230963,
            "ksa" to 2131230998,
            "sau" to 2131230998,
            "lbn" to 2131230965,
            "lib" to 2131230965,
            "ltu" to 2131230966,
            "lit" to 2131230966,
            "lux" to 2131230967,
            "lva" to 2131230968,
            "lat" to 2131230968,
            "mda" to 2131230971,
            "mlt" to 2131230975,
            "mac" to 2131230969,
            "mar" to 2131230970,
            "mkd" to 2131230973,
            "mmr" to 2131230976,
            "mya" to 2131230976,
            "mli" to 2131230974,
            "mol" to 2131230971,
            "mex" to 2131230972,
            "mne" to 2131230977,
            "mys" to 2131230979,
            "mas" to 2131230979,
            "mwi" to 2131230978,
            "maw" to 2131230978,
            "nld" to 2131230983,
            "ned" to 2131230983,
            "nic" to 2131230981,
            "nca" to 2131230981,
            "nir" to 2131230982,
            "nga" to 2131230980,
            "nzl" to 2131230985,
            "ngr" to 2131230980,
            "nor" to 2131230984,
            "omn" to 2131230986,
            "oma" to 2131230986,
            "pak" to 2131230987,
            "pan" to 2131230988,
            "per" to 2131230989,
            "phi" to 2131230990,
            "phl" to 2131230990,
            "pol" to 2131230991,
            "prt" to 2131230992,
            "por" to 2131230992,
            "pry" to 2131230993,
            "par" to 2131230993,
            "pse" to 2131230994,
            "ple" to 2131230994,
            "qat" to 2131230995,
            "rou" to 2131230996,
            "rom" to 2131230996,
            "rus" to 2131230997,
            "smr" to 2131231004,
            "sco" to 2131230999,
            "sdn" to 2131231000,
            "sud" to 2131231000,
            "srb" to 2131231005,
            "ser" to 2131231005,
            "sen" to 2131231001,
            "sgp" to 2131231002,
            "sin" to 2131231002,
            "svk" to 2131231006,
            "slo" to 2131231007,
            "svn" to 2131231007,
            "slv" to 2131231003,
            "esa" to 2131231003,
            "zaf" to 2131231027,
            "rsa" to 2131231027,
            "swe" to 2131231008,
            "syr" to 2131231009,
            "tha" to 2131231010,
            "tjk" to 2131231011,
            "tkm" to 2131231012,
            "tto" to 2131231013,
            "tun" to 2131231014,
            "tur" to 2131231015,
            "twn" to 2131231016,
            "tpe" to 2131231016,
            "tza" to 2131231017,
            "tan" to 2131231017,
            "uga" to 2131231018,
            "ukr" to 2131231019,
            "xkk" to 2131231026,
            "ury" to 2131231020,
            "uru" to 2131231020,
            "usa" to 2131231021,
            "uzb" to 2131231022,
            "ven" to 2131231023,
            "vnm" to 2131231024,
            "vie" to 2131231024,
            "wal" to 2131231025
        )

        @JvmStatic
        fun flagResIdForIso3(iso3OrICOCode: String): Int =
            flagsByCode.getOrElse(iso3OrICOCode.lowercase(Locale.ROOT)) { 2131230927 }

        /*
         * Koin global-context lookup, kotlin-reflect nullability check and Compose's parcelable int
         * state (trimmed library types); nothing calls them.
        @JvmStatic
        val BelmenixApp.koinInstance: DependencyScope
            get() {
                // Widening to Any lets the KoinComponent check compile. An app that implements it
                // supplies its own container. Otherwise the global holder is used, and this throws
                // if it was never started.
                val receiver: Any = this
                return when (receiver) {
                    is KoinComponent -> receiver.getKoin()
                    else -> KoinHolder.koin ?: throw IllegalStateException("KoinApplication has not been started")
                }
            }

        @JvmStatic
        val TypeModel.isNullableType: Boolean
            get() = toLiveUpdatesReceivingBehavior().let {
                // && binds tighter than ||. This is true for a FlagReadWriteProperty, or for a
                // FlexibleModel whose delegate is one.
                it is FlagReadWriteProperty || it is FlexibleModel && it.delegate() is FlagReadWriteProperty
            }

        @JvmStatic
        fun createParcelableIntState(value: Int): ParcelableSnapshotMutableIntState {
            val snapshotFlag = SnapshotDefaults.flag
            return ParcelableSnapshotMutableIntState(value)
        }

         */

        @JvmStatic
        fun Matrix.transpose(
            candleSet: FloatArray
        ) {
            // Saves the nine values the 4x4 layout stores for the 3x3 matrix before the front of
            // the array is overwritten: indices 0, 1 and 3 hold its first column, 4, 5 and 7 its
            // second, and 12, 13 and 15 its translation column. Indices 2, 6 and 8 are read only
            // so they can be restored afterwards.
            val row1 = candleSet[0]
            val row2 = candleSet[1]
            val row3 = candleSet[2]
            val row4 = candleSet[3]
            val row5 = candleSet[4]
            val row6 = candleSet[5]
            val row7 = candleSet[6]
            val row8 = candleSet[7]
            val row9 = candleSet[8]
            val row10 = candleSet[12]
            val row11 = candleSet[13]
            val row12 = candleSet[15]

            // Puts the values into the row-major order that Matrix.setValues expects. For an array
            // built by matrixToMat4Values, this rebuilds the order that getValues produced: a
            // translation of (10, 20) stored at indices 12 and 13 lands at indices 2 and 5.
            candleSet.apply {
                this[0] = row1
                this[1] = row5
                this[2] = row10
                this[3] = row2
                this[4] = row6
                this[5] = row11
                this[6] = row4
                this[7] = row8
                this[8] = row12
            }

            // setValues reads only the first nine entries, so indices 9 to 15 play no part here
            // and are never written.
            setValues(candleSet)
            // Writes the saved values back into indices 0 to 8, so the caller's array ends the
            // call unchanged and can be passed in again. This step must come after setValues, or
            // the matrix would receive the original 4x4 order.
            candleSet.apply {
                this[0] = row1
                this[1] = row2
                this[2] = row3
                this[3] = row4
                this[4] = row5
                this[5] = row6
                this[6] = row7
                this[7] = row8
                this[8] = row9
            }
        }

        /**
         * Expands this matrix in place into a column-major 4x4 array. The 3x3 values fill the x, y
         * and w rows and columns, and z is an identity axis. The array must hold at least 16
         * entries, or the writes below throw ArrayIndexOutOfBoundsException.
         */
        @JvmStatic
        fun Matrix.matrixToMat4Values(
            candleSet: FloatArray
        ) {
            // getValues fills indices 0 to 8 in row-major order. Those values are copied into
            // locals first, because the writes below overwrite them.
            getValues(candleSet)
            val row1 = candleSet[0]
            val row2 = candleSet[1]
            val row3 = candleSet[2]
            val row4 = candleSet[3]
            val row5 = candleSet[4]
            val row6 = candleSet[5]
            val row7 = candleSet[6]
            val row8 = candleSet[7]
            val row9 = candleSet[8]
            // Column-major layout: the matrix's first column (scale x, skew y, perspective 0) goes
            // to indices 0, 1 and 3, and its translation (x at 2, y at 5) moves to indices 12 and
            // 13. The identity matrix gives the 4x4 identity, and a translation of (10, 20)
            // differs from it only at indices 12 and 13, which hold 10 and 20.
            candleSet.apply {
                this[0] = row1
                this[1] = row4
                this[2] = 0F
                this[3] = row7
                this[4] = row2
                this[5] = row5
                this[6] = 0F
                this[7] = row8
                this[8] = 0F
                this[9] = 0F
                // Index 10 is the z scale. Setting it to 1, with the rest of the z row and column
                // at 0, leaves z unchanged by the transform.
                this[10] = 1F
                this[11] = 0F
                this[12] = row3
                this[13] = row6
                this[14] = 0F
                this[15] = row9
            }
        }
    }
}

/** The flag drawable of this ISO alpha-3 or IOC code, as an extension ([CompatUtils.flagResIdForIso3]). */
fun String.flagResIdForIso3(): Int = CompatUtils.flagResIdForIso3(this)
