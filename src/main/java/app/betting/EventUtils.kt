package app.betting

import A9.D_2
import C0.L_2
import E0.N0_2
import I.X0_2
import com.google.android.gms.internal.measurement.j6_2
import com.google.android.gms.internal.measurement.s5_2
import com.belmenix.app.entities.domain.BaseEvent
import com.belmenix.app.entities.domain.Name
import com.belmenix.app.entities.dto.FreebetDto
import com.belmenix.app.entities.dto.NameDto
import app.measurement.I_2
import app.measurement.K_2
import java.lang.reflect.Method
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import xa.i_2

/**
 * kind 8 reads j6_2, and every other kind reads s5_2.
 */
class EventUtils(@JvmField val kind: Int) : y4.b_2<Any?>, I_2<Any?> {

    override fun a(): Any? {
        return when (kind) {
            8 -> {
                K_2.a
                j6_2.b.get().i()
            }

            else -> {
                K_2.a
                s5_2.b.get().a0()
            }
        }
    }

    /**
     * Only VERY_LOW carries a flag, DEVICE_IDLE. DEFAULT and HIGHEST both use the empty set.
     */
    override fun get(): Any? {
        val clock = D_2(1)
        val map = HashMap<t4.e_2, C4.c_2>()
        val defaultPriority = t4.e_2.DEFAULT
        val set: Set<C4.f_2.b_2>? = Collections.emptySet()
        if (set == null) {
            throw NullPointerException("Null flags")
        }
        map[defaultPriority] = C4.c_2(30000L, 86400000L, set)
        val highestPriority = t4.e_2.HIGHEST
        if (set == null) {
            throw NullPointerException("Null flags")
        }
        map[highestPriority] = C4.c_2(1000L, 86400000L, set)
        val veryLowPriority = t4.e_2.VERY_LOW
        if (set == null) {
            throw NullPointerException("Null flags")
        }
        val idleFlags = arrayOf(C4.f_2.b_2.DEVICE_IDLE)
        val idleSet: Set<C4.f_2.b_2>? = Collections.unmodifiableSet(HashSet(Arrays.asList(*idleFlags)))
        if (idleSet == null) {
            throw NullPointerException("Null flags")
        }
        map[veryLowPriority] = C4.c_2(86400000L, 86400000L, idleSet)
        // Only three priorities are put into the map, so this passes only while t4.e_2 has no more
        // than these three values. Adding an enum value without an entry makes every call throw.
        if (map.keys.size < t4.e_2.values().size) {
            throw IllegalStateException("Not all priorities have been configured")
        }
        HashMap<Any?, Any?>()
        return C4.b_2(clock, map)
    }

    companion object {
        /**
         * An empty events, sports or leagues list means no restriction on that field. betType "B"
         * accepts any event, "L" accepts only live events and "M" accepts only non-live ones. Any
         * other betType never matches. The quote check is inclusive, so a quote of 1.5 meets a
         * minimumQuote of 1.5.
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

        /**
         * Returns false for an empty list.
         */
        fun anyFreebetMatches(freebets: List<FreebetDto>, event: BaseEvent, quoteAmount: Double): Boolean {
            return freebets.any { matchesFreebet(it, event, quoteAmount) }
        }

        fun toDomainName(dto: NameDto): Name {
            return Name(
                dto.text,
                dto.shortName,
                dto.longName
            )
        }

        /**
         * val1 goes in the high 32 bits and val2 in the low 32 bits. For example, packFloats(1f,
         * 2f) gives 0x3F80000040000000.
         */
        fun packFloats(val1: Float, val2: Float): Long {
            val i1 = val1.toRawBits().toLong()
            val i2 = val2.toRawBits().toLong()
            // The mask stops sign extension. A negative bit pattern such as -1f (0xBF800000) would
            // otherwise fill the high half with ones.
            return i1 shl 32 or (i2 and 4294967295L)
        }

        /**
         * When either side is empty, the other is returned as is and no combined instance is
         * built.
         */
        fun mergeAnnotations(first: Ia.g_2, second: Ia.g_2): Ia.g_2 {
            return when {
                first.isEmpty() -> second
                second.isEmpty() -> first
                else -> Ia.j(first, second)
            }
        }

        /**
         * The extension receiver takes precedence. For Ha.j the dispatch receiver's type is used,
         * and otherwise the containing class's r() is used. The result is null when neither
         * receiver exists.
         */
        fun getExtensionReceiverType(descriptor: Ha.b_2): xb.C_2? {
            val extensionReceiver = descriptor.f0()
            val dispatchReceiver = descriptor.a0()
            return when {
                extensionReceiver != null -> extensionReceiver.getType()
                dispatchReceiver != null -> {
                    when (descriptor) {
                        is Ha.j -> dispatchReceiver.getType()

                        else -> {
                            val ownerClass = descriptor.d_5() as? Ha.e_2
                            ownerClass?.r()
                        }
                    }
                }

                else -> null
            }
        }

        fun findUnboxMethod(cls: Class<*>, descriptor: Ha.b_2): Method {
            return try {
                cls.getDeclaredMethod("unbox-impl")
            } catch (e: NoSuchMethodException) {
                throw Ba.U_2("No unbox method found in inline class: $cls (calling $descriptor)")
            }
        }

        /**
         * obj is returned unchanged when the check skips the descriptor, when there is no receiver
         * type, or when no Java class is found.
         */
        fun invokeUnboxValue(obj: Any?, descriptor: Ha.b_2): Any? {
            var result: Any? = obj
            if (descriptor !is Ha.S_2 || !jb.k_2.d(descriptor)) {
                val kotlinType = getExtensionReceiverType(descriptor)
                if (kotlinType != null) {
                    val inlineClass = toJavaClassOrNull(kotlinType)
                    if (inlineClass != null) {
                        // obj is the receiver of unbox-impl, so it must be an instance of
                        // inlineClass.
                        result = findUnboxMethod(inlineClass, descriptor).invoke(obj)
                    }
                }
            }
            return result
        }

        fun toJavaClassOrNull(kotlinType: xb.C_2): Class<*>? {
            val result = toJavaClass(kotlinType.L0().b())
            if (result != null) {
                // The class is rejected when the underlying type is missing, is again matched by
                // xb.m0_2.f, or matches Ea.j.G.
                if (xb.m0_2.f(kotlinType)) {
                    val underlyingType = jb.k_2.f(kotlinType)
                    if (underlyingType == null || xb.m0_2.f(underlyingType) || Ea.j.G(underlyingType)) {
                        return null
                    }
                }
                return result
            }
            return null
        }

        /**
         * caller comes back unwrapped only if no parameter, return type or relevant receiver
         * passes jb.k_2.c. In every other case it is wrapped in Ca.h_2.
         */
        fun wrapForInlineClass(caller: Ca.f_2<*>, descriptor: Ha.v_2, isDefault: Boolean): Ca.f_2<*> {
            val plainSignature = !jb.k_2.a(descriptor) &&
                    !descriptor.f().any { param -> jb.k_2.c(param.getType()) }

            if (plainSignature) {
                val returnType = descriptor.getReturnType()
                val inlineReturnType = returnType != null && jb.k_2.c(returnType)
                if (!inlineReturnType && ((caller is Ca.e_2) ||
                            getExtensionReceiverType(descriptor).let { it == null || !jb.k_2.c(it) })
                ) {
                    return caller
                }
            }
            return Ca.h_2(caller, descriptor, isDefault)
        }

        /**
         * Both arrays need at least 16 elements. All inputs are copied to locals before any write,
         * so the same array may be passed as both arguments.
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
            // b00..b11 are the 2x2 minors of the top two rows and the bottom two rows, and the
            // determinant is built from them.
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
            // For the identity matrix only b00 and b11 are 1, so det = 1 and inverse becomes the
            // identity.
            val det = b05 * b06 + (b03 * b08 + (b02 * b09 + (b00 * b11 - b01 * b10)) - b04 * b07)
            // inverse is left untouched when det is exactly zero. Nearly singular inputs still
            // divide and can produce very large values.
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

        /**
         * Only an Ha.e_2 accepted by jb.k_2.b is resolved, and a failed lookup throws Ba.U_2. All
         * other classifiers give null.
         */
        fun toJavaClass(classifier: Ha.k_2?): Class<*>? {
            if (classifier is Ha.e_2 && jb.k_2.b(classifier)) {
                return Ba.c0_2.j(classifier) ?: throw Ba.U_2(
                    "Class object for the class ${classifier.name} cannot be found (classId=" +
                            "${nb.b_2.f(classifier as Ha.h_2)})"
                )
            }
            return null
        }

        suspend fun forwardSuspendLayout(nodeCoordinator: E0.j, constraints: l0.d_2) {
            // Nothing is forwarded unless J0().m holds.
            if (!nodeCoordinator.J0().m) return

            val positionedLayout = E0.k_2.e(nodeCoordinator)
            val responder: F.a_2? = if (nodeCoordinator.J0().m) {
                (N0_2.m(nodeCoordinator, F.f_2.p) as F.a_2?)
                    ?: F.i_2(nodeCoordinator)
            } else {
                null
            }
            if (responder == null) return
            responder.w0(
                positionedLayout,
                F.j(constraints, positionedLayout)
            )
        }

        fun getCenterOffset(long: Long): Long {
            // packed value of an unspecified size
            if (long == 9205357640488583168L) {
                throw IllegalStateException("Size is unspecified")
            }
            // The width is taken from the high 32 bits and the height from the low 32 bits, and
            // each is halved. A 100 x 40 size gives a center of 50 x 20.
            return D_2.e(
                java.lang.Float.intBitsToFloat((long shr 32).toInt()) / 2.0f,
                java.lang.Float.intBitsToFloat((long and 0xffffffffL).toInt()) / 2.0f
            )
        }

        fun constrainSize(line: Long, isFoldable: Boolean, orientation: Int, screenWidth: Float): Long {
            var maxWidth =
                if ((isFoldable || orientation == 2) && Z0.a_2.d(line)) {
                    Z0.a_2.h(line)
                } else {
                    Int.MAX_VALUE
                }
            if (Z0.a_2.j(line) != maxWidth) {
                maxWidth = i_2.B(
                    X0_2.a(screenWidth),
                    Z0.a_2.j(line),
                    maxWidth,
                )
            }
            val maxHeight = Z0.a_2.g(line)
            // This is always 0, so the minimum width is 0.
            val minWidth = Math.min(0, 262142)
            val cappedWidth =
                if (maxWidth == Int.MAX_VALUE) {
                    Int.MAX_VALUE
                } else {
                    // A bounded width is capped at 262142, while an unbounded width stays
                    // Int.MAX_VALUE.
                    Math.min(maxWidth, 262142)
                }
            // When the width is unbounded, the height limit is computed from the minimum width
            // instead.
            val heightLimit = L_2.e(if (cappedWidth == Int.MAX_VALUE) minWidth else cappedWidth)
            val cappedHeight =
                if (maxHeight != Int.MAX_VALUE) {
                    Math.min(heightLimit, maxHeight)
                } else {
                    Int.MAX_VALUE
                }
            return L_2.c(
                minWidth,
                cappedWidth,
                Math.min(heightLimit, 0),
                cappedHeight,
            )
        }
    }
}
