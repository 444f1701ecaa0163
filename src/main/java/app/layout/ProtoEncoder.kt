/*
 * Implements three unrelated interfaces. As an easing it returns the fraction unchanged, so 0.25
 * maps to 0.25. As a transformer it writes a ClientEvent into a byte array with a shared
 * DataEncoder. As a transition notification it forwards the transition start to the listener.
 */
package app.layout

import animation.Easing
import encoders.DataEncoder
import messaging.ClientEvent
import transport.Transformer
import java.io.ByteArrayOutputStream
import java.io.IOException

class ProtoEncoder : Transition.TransitionNotification, Transformer<Any?, Any?>, Easing {

    override fun transform(fraction: Float): Float {
        return fraction
    }

    override fun apply(input: Any?): Any? {
        val event = input as ClientEvent
        val encoder: DataEncoder = com.google.firebase.messaging.G_2.a
        val stream = ByteArrayOutputStream()
        try {
            encoder.encode(event, stream)
        } catch (e: IOException) {
            // Whatever was written before the failure is still returned.
        }
        return stream.toByteArray()
    }

    override fun notifyListener(listener: Transition.TransitionListener, transition: Transition, isReverse: Boolean) {
        listener.onTransitionStart(transition)
    }

    companion object {
        @JvmStatic
        fun checkNotNullParam(value: Int, name: String?) {
            // Only 0 triggers the exception, whose message is the given name followed by " must
            // not be null", and l_2.h receives it along with its class name before the throw.
            if (value == 0) {
                val exception = NullPointerException(name + " must not be null")
                kotlin.jvm.internal.l_2.h(exception, kotlin.jvm.internal.l_2::class.java.name)
                throw exception
            }
        }
    }
}
