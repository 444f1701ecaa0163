/*
 * Gathers unrelated helpers in one class. An instance picks the result of a() by kind, and b()
 * shortens a stack trace by collapsing back-to-back repeats of the same frame sequence. The
 * companion object holds static helpers: null and range checks, reading a BufferedReader into a
 * String, and a pointer dispatch that shifts a shared MotionEvent, passes it on and then puts it
 * back. None of the companion functions use kind or call each other.
 */
package app.core

import A6.c_2
import android.view.MotionEvent
import com.google.android.gms.internal.measurement.s5_2
import app.measurement.I_2
import app.measurement.K_2
import fb.e_2
import m0.f0_2
import tb.l_2
import w.s_2
import y0.m_2
import java.io.BufferedReader
import java.io.StringWriter
import java.util.Collections
import java.util.HashMap

class CommonUtils(val kind: Int) : c_2, I_2 {
    /**
     * Reads the object from s5_2.b.get(). When kind is 4 it converts the result of k() to Int;
     * every other kind converts t() instead.
     */
    override fun a(): Any {
        when (kind) {
            4 -> {
                val flags = K_2.a
                val versi = s5_2.b.get()
                return versi.k().toInt()
            }
            else -> {
                val flags = K_2.a
                val versi = s5_2.b.get()
                return versi.t().toInt()
            }
        }
    }

    /**
     * Scans left to right and stores in counts the last index of each frame. When a frame
     * reappears, the gap back to its last index becomes a candidate cycle, accepted only if the
     * next cycleLen frames equal the previous ones. Example [A,B,A,B,A,B,C]: index 2 sees A at 0,
     * the cycle of 2 matches, so A,B are copied and the scan jumps to 4. Index 4 repeats this,
     * then C is copied, giving 7 frames.
     */
    @Suppress("UNCHECKED_CAST")
    override fun b(sElements: Array<StackTraceElement>): Array<StackTraceElement> {
        val counts: MutableMap<StackTraceElement, Int> = HashMap()
        val result = arrayOfNulls<StackTraceElement>(sElements.size)
        var resultRepeat = 1
        var resultCount = 0
        var ix = 0
        while (ix < sElements.size) {
            val element = sElements[ix]
            val lastSeen = counts[element]
            var next = ix
            var repeated = false
            if (lastSeen != null) {
                val cycleLen = ix - lastSeen
                // The candidate cycle must fit before the end of the array; otherwise the element
                // is kept as a plain frame.
                if (ix + cycleLen <= sElements.size) {
                    repeated = true
                    var check = 0
                    while (check < cycleLen) {
                        if (sElements[lastSeen + check] != sElements[ix + check]) {
                            repeated = false
                            break
                        }
                        check++
                    }
                    if (repeated) {
                        // Keeps at most 10 occurrences of a repeated segment
                        if (resultRepeat < 10) {
                            System.arraycopy(sElements, ix, result, resultCount, cycleLen)
                            resultCount += cycleLen
                            resultRepeat++
                        }
                        // Points at the last frame of the matched cycle so the loop resumes right
                        // after it; frames inside the skipped cycle never update counts.
                        next = ix + cycleLen - 1
                    }
                }
            }
            if (!repeated) {
                result[resultCount] = sElements[ix]
                resultCount++
                resultRepeat = 1
            }
            counts[element] = ix
            ix = next + 1
        }
        val trimmed = arrayOfNulls<StackTraceElement>(resultCount)
        System.arraycopy(result, 0, trimmed, 0, resultCount)
        // Returns the input array itself when nothing was dropped, which includes an empty array,
        // so callers can get the same instance back.
        return if (resultCount < sElements.size) {
            trimmed as Array<StackTraceElement>
        } else {
            sElements
        }
    }

    companion object {
        @JvmStatic
        fun createWithDuration(maxX: Float, maxY: Long): s_2 {
            return s_2(maxX, f0_2(maxY))
        }

        /**
         * 驗證key & value
         *
         * @param k key
         * @param v value
         */
        @JvmStatic
        fun requireNonNullEntry(k : Any?, v: Any?){
            // The key is checked first, so an entry where both are null reports the key.
            if (k == null) {
                throw NullPointerException("null key in entry: null=$v")
            } else if (v == null) {
                throw NullPointerException("null value in entry: $k=null")
            }
        }

        @JvmStatic
        fun requireNonNegative(value: Int, name: String?) {
            // Zero passes; a negative value throws IllegalArgumentException with the argument name
            // in the message.
            require(value >= 0) { "$name cannot be negative but was: $value" }
        }

        @JvmStatic
        fun resolveGroup(source: l_2): e_2 {
            return e_2.g
        }

        /**
         * Reads characters from a [BufferedReader] into a [String].
         *
         * @param bufferedReader the reader to read
         * @return a [String] containing all the characters
         * @throws IOException if an I/O error occurs
         */
        @JvmStatic
        fun readAll(bufferedReader: BufferedReader): String {
            val w = StringWriter()
            val chars = CharArray(DEFAULT_BUFFER_SIZE)
            var n = bufferedReader.read(chars)
            while (n >= 0) {
                w.write(chars, 0, n)
                n = bufferedReader.read(chars)
            }
            return w.toString()
        }

        /**
         * Returns a set containing only the specified element.
         */
        @JvmStatic
        fun singletonSet(element: Any?): Set<Any?> {
            return Collections.singleton(element)
        }

        /**
         * Moves the underlying [MotionEvent] of [event] by the negated [offset], optionally
         * turning it into a cancel event, hands it to [motionEvent] and then restores its
         * location and action.
         */
        @JvmStatic
        fun dispatchPointerEvent(event: m_2, offset: Long, motionEvent: (MotionEvent) -> Unit, cancel: Boolean) {
            val pointerData = event.b
            val nativeEvent = (pointerData?.b?.b) as MotionEvent?
            requireNotNull(nativeEvent) {
                "The PointerEvent receiver cannot have a null MotionEvent."
            }
            val originalMotionEventAction = nativeEvent.action
            if (cancel) {
                nativeEvent.action = MotionEvent.ACTION_CANCEL
            }
            nativeEvent.offsetLocation(-l0.c_2.d(offset), -l0.c_2.e(offset))
            motionEvent.invoke(nativeEvent)
            // Undoes the shift and the action change, so the shared MotionEvent is left as it was
            // for any later handler.
            nativeEvent.offsetLocation(l0.c_2.d(offset), l0.c_2.e(offset))
            nativeEvent.action = originalMotionEventAction
        }
    }

}
