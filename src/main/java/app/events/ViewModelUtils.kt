/*
 * Groups stateless helpers on a companion object. Binding sends each event through a
 * ViewEventAdapter of kind 0. That adapter runs the view model's function first and, only on
 * UnsupportedEventException, falls back to default navigation or throws IllegalStateException. The
 * animation helper must run inside composition, since it uses remember, LocalContext and
 * LaunchedEffect. The closing and bundle helpers are plain functions.
 */
package app.events

import android.os.Bundle
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.airbnb.lottie.compose.resetToBeginning
import app.main.nav.SideEffectHandler
import kotlin.reflect.KFunction1

/**
 * Helpers shared by the screens: a view model's events bound to the side-effect handler, a looping
 * Lottie animation, closing with a pending failure, and typed bundle values.
 */
internal class ViewModelUtils(
    private val kind: Int,
) {

    companion object {
        fun bindSideEffectHandler(
            target: KFunction1<ScreenEvent, Unit>,
            sideEffectHandler: SideEffectHandler,
        ): (ScreenEvent) -> Unit {
            val adapter = ViewEventAdapter(
                kind = 0,
                target = target,
                dependency = sideEffectHandler,
            )
            return { event: ScreenEvent -> adapter(event) }
        }

        @Composable
        fun rememberLoopingAnimation(
            animation: com.airbnb.lottie.LottieComposition?,
            clipSpec: com.airbnb.lottie.compose.LottieClipSpec? = null,
            speed: Float,
            iterations: Int,
        ): com.airbnb.lottie.compose.LottieAnimatable {
            val mode = com.airbnb.lottie.compose.LottieCancellationBehavior.Immediately
            // Both checks run on every recomposition before any state is touched, and they fail
            // with IllegalArgumentException.
            require(iterations > 0) {
                "Iterations must be a positive number ($iterations)."
            }
            require(!speed.isInfinite() && !speed.isNaN()) {
                "Speed must be a finite number. It is $speed."
            }
            val composition = animation

            val state = clipSpec

            val animatable =
                remember {
                    com.airbnb.lottie.compose.LottieAnimatable()
                }

            val mutableState =
                remember {
                    mutableStateOf(true)
                }

            val context = LocalContext.current
            // Respect the system-wide animator duration scale.
            val scale =
                Settings.Global.getFloat(
                    context.contentResolver,
                    "animator_duration_scale",
                    1.0f,
                )

            // Under a system scale of 0.5, a speed of 1.0 plays at 2.0; under a scale of 2.0 it
            // plays at 0.5.
            val finalSpeed = speed / scale

            // These values are the LaunchedEffect keys, so a change in composition, clip spec,
            // computed speed or iterations cancels the running animation and starts a new one.
            val effectArray =
                arrayOf(
                    composition,
                    true,
                    state,
                    finalSpeed,
                    iterations,
                )

            // With cancellation set to Immediately, a restart stops the old animation at once, and
            // the new one starts from the current progress rather than from zero.
            LaunchedEffect(
                *effectArray,
                block = {
                    // isPlaying and restartOnPlay are both true, so a first run starts from the
                    // beginning.
                    if (!mutableState.value) {
                        animatable.resetToBeginning()
                    }
                    mutableState.value = true
                    animatable.animate(
                        composition,
                        iterations = iterations,
                        reverseOnRepeat = false,
                        speed = finalSpeed,
                        clipSpec = state,
                        initialProgress = animatable.progress,
                        continueFromPreviousAnimate = false,
                        cancellationBehavior = mode,
                    )
                },
            )
            return animatable
        }

        fun closeSafely(
            autoCloseable: AutoCloseable?,
            throwable: Throwable?,
        ) {
            // A null resource is ignored, so callers can pass an optional resource without
            // checking it first.
            if (autoCloseable == null) {
                return
            }

            // Without a pending failure, a close exception propagates. With one, the close
            // exception is attached as suppressed so the original stays primary, and the original
            // itself is not rethrown here.
            if (throwable == null) {
                autoCloseable.close()
            } else {
                try {
                    autoCloseable.close()
                } catch (closeThrowable: Throwable) {
                    throwable.addSuppressed(closeThrowable)
                }
            }
        }

        fun getBundleValue(
            bundle: Bundle,
            key: String,
            type: Class<*>,
            defaultValue: Any?,
        ): Any? {
            // A missing key and a stored null both yield defaultValue, with no type check.
            val value = bundle[key] ?: return defaultValue

            // The stored value may be any subclass of type. A primitive class such as
            // Long::class.javaPrimitiveType never matches a boxed value, so pass the boxed class.
            check(type.isAssignableFrom(value.javaClass)) {
                val sb =
                    buildString {
                        append("Invalid conditional user property field type. '")
                        append(key)
                        append("' expected [")
                        append(type.canonicalName)
                        append("] but was [")
                        append(value.javaClass.canonicalName)
                        append(']')
                    }
                sb
            }
            return value
        }

        fun putBundleValue(
            bundle: Bundle,
            value: Any,
        ) {
            // Every branch writes under the fixed key "value", overwriting any earlier value. Only
            // Double and Long keep their type, so Int 5 is stored as the String "5" and Float 1.5f
            // as "1.5".
            when (value) {
                is Double -> {
                    val doubleValue = value.toDouble()
                    bundle.putDouble("value", doubleValue)
                }

                is Long -> {
                    val longValue = value.toLong()
                    bundle.putLong("value", longValue)
                }

                else -> {
                    bundle.putString("value", value.toString())
                }
            }
        }
    }
}
