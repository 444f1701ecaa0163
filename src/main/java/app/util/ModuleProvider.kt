/*
 * Reads a flag value chosen by id, and its companion holds static helpers: building a rectangle
 * from packed offset and size, finding the first visible item lying wholly within the viewport,
 * reading a string resource through the composer's Context, and attaching an origin to a type.
 * inheritOrigin feeds withOrigin the origin unwrapped from an n0_2, or null for any other origin.
 */
package app.util

import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.google.android.gms.internal.measurement.i5_2
import com.google.android.gms.internal.measurement.j5_2
import com.google.android.gms.internal.measurement.s5_2
import xb.o0_2

/**
 * Supplies the flag value selected by [id].
 */
open class ModuleProvider(
    val id: Int,
) : app.measurement.I_2 {

    override fun a(): Any? {
        // Id 3 reads through i5_2 cast to j5_2; any other id, negatives included, reads s5_2's
        // supplier and calls k0 on it.
        return when (id) {
            3 -> {
                app.measurement.K_2.a
                (i5_2.b.a.a as j5_2).a()
            }
            else -> {
                app.measurement.K_2.a
                s5_2.b.get().k0()
            }
        }
    }

    open fun drawAt(
        path: H5.l_2,
        x: Float,
        y: Float,
    ) {
        throw NullPointerException()
    }

    companion object {
        /**
         * Builds the rectangle at the packed [offset] with the packed [size].
         */
        @JvmStatic
        fun rectFrom(
            offset: Long,
            size: Long,
        ): l0.d_2 {
            val left = l0.c_2.d(offset)
            val top = l0.c_2.e(offset)
            val right = l0.c_2.d(offset) + l0.f_2.d(size)
            val bottom = l0.c_2.e(offset) + l0.f_2.b(size)
            return l0.d_2(left, top, right, bottom)
        }

        /**
         * Returns the index of the first visible item that lies fully inside the viewport,
         * searching from the end if [reversed], or -1 if there is none.
         */
        @JvmStatic
        fun indexOfItem(state: C.H_2, reversed: Boolean): Int {
            val visibleItems: List<C.n_2> = state.j().j()
            val candidates = if (reversed) visibleItems.reversed() else visibleItems
            val item = candidates.firstOrNull { candidate ->
                val layoutInfo = state.j()
                // A candidate passes when d() is non-negative and a() plus d() is at most e()
                // minus d() of the layout info; for example d()=40 and a()=60 give 100, which
                // passes only if that difference is at least 100.
                candidate.d() >= 0 && candidate.a() + candidate.d() <= layoutInfo.e() - layoutInfo.d()
            }
            if (item != null) {
                return item.getIndex()
            }
            return -1
        }

        @JvmStatic
        fun unwrapOrigin(origin: xb.C_2): xb.C_2? {
            if (origin is xb.n0_2) {
                return origin.E()
            }
            return null
        }

        @JvmStatic
        fun localizedString(id: Int, composer: T.j): String {
            composer.r(AndroidCompositionLocals_androidKt.a_5)
            // Resources.getString throws if no string has this id.
            return (composer.r(AndroidCompositionLocals_androidKt.b_4) as Context).resources.getString(id)
        }

        @JvmStatic
        fun inheritOrigin(type: o0_2, origin: xb.C_2): o0_2 {
            return withOrigin(type, unwrapOrigin(origin))
        }

        @JvmStatic
        fun withOrigin(
            type: o0_2,
            with: xb.C_2?,
        ): o0_2 {
            if (type is xb.n0_2) {
                // An n0_2 type is unwrapped through C0 repeatedly until a type that is not n0_2
                // remains.
                return withOrigin(type.C0(), with)
            }
            // A null origin or one equal to the type leaves the type unchanged; otherwise I_2 is
            // wrapped in L_2 and w_2 in y_2, and any other type throws.
            if (with != null && with != type) {
                return when (type) {
                    is xb.I_2 -> xb.L_2(type, with)
                    is xb.w_2 -> xb.y_2(type, with)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            return type
        }
    }
}
