/*
 * Shows a modal card with an image, a title taken from the visuals, a fixed body text, a
 * five-second countdown ring with the remaining whole seconds, and a dismiss button. A single
 * coroutine waits the default duration and then reports Confirmed through the callback; that wait
 * alone decides when the countdown ends. A second loop only redraws the ring, at a tick rate
 * derived from the display refresh rate. The button and the dialog's dismiss request report the
 * same Confirmed result, so the callback can be reached from several paths.
 */
package calvetro

import android.app.Activity
import android.os.Build
import android.view.WindowManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.adaptive.textButton
import com.belmenix.app.R
import app.util.BaseContextUnwrapper
import app.lifecycle.AppColors
import dialog.ContinuationCallback
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.roundToInt
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private val ZERO_INT = 0

/**
 * Total countdown length; both the real timer and the ring's progress fraction are measured
 * against it.
 */
private val DEFAULT_DURATION = 5.toDuration(DurationUnit.SECONDS)

@Composable
fun CalveTroDialog(
    visuals: CalveTroDialogVisuals,
    onConfirm: ContinuationCallback
) {

    // Back press and outside taps are switched off, so the countdown and the button are the
    // expected ways out; any dismiss request that still arrives counts as a confirmation.
    Dialog (
        onDismissRequest = { onConfirm(CalveTroResult.Confirmed) },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {

        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(0.dp + 4.dp),
            colors = CardDefaults.cardColors(containerColor = AppColors.cardBackground)
        ) {

            Column(
                modifier = Modifier
                    .padding(
                        top = 0.dp + 32.dp,
                        bottom = 0.dp + 16.dp
                    )
                    .padding(horizontal = 0.dp + 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Image(
                    painter = painterResource(
                        id = R.drawable.shape_exclusion_image
                    ),
                    contentDescription = ""
                )

                // Only the title varies with the visuals; the body text below is fixed.
                Text(
                    modifier = Modifier.padding(top = 0.dp + 12.dp),
                    text = stringResource(
                        visuals.dialogTitleStringId
                    ),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleLarge
                )

                Text(
                    modifier = Modifier.padding(all = 0.dp + 8.dp),
                    text = stringResource(R.string.exclusion_items_list_dialog_content),
                    color = AppColors.secondaryText,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )

                Box(
                    modifier = Modifier
                        .padding(top = 0.dp + 24.dp)
                        .size(size = 128.dp)
                ) {

                    // Remembered so the start point survives recomposition; each tick measures
                    // elapsed time from this mark instead of adding up tick delays, so late ticks
                    // do not make the display drift.
                    val realStartTime = remember { TimeSource.Monotonic.markNow() }

                    // Remaining time shown by the ring and the number; writing it recomposes both.
                    var statusScreenTimeout by remember {
                        mutableStateOf(value = DEFAULT_DURATION)
                    }

                    val context = LocalContext.current

                    // Tick interval of the countdown, derived from the display refresh rate
                    val refreshRateTime = remember(context) {
                        // On API 30 and above the context's own display is tried first, guarded
                        // because it throws UnsupportedOperationException for contexts not tied to
                        // a display; failing that, the context chain is walked to the first
                        // Activity and its display is used. Below API 30, or when neither gives a
                        // rate, the WindowManager default display is asked, and 60 Hz is the last
                        // resort.
                        val refreshRate = (
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                val display = try {
                                    context.display
                                } catch (e: UnsupportedOperationException) {
                                    null
                                }
                                display?.refreshRate
                                    ?: (generateSequence(context, BaseContextUnwrapper())
                                        .filterIsInstance<Activity>().firstOrNull())
                                        ?.let { activity ->
                                            try {
                                                activity.display
                                            } catch (e: UnsupportedOperationException) {
                                                null
                                            }
                                        }
                                        ?.refreshRate
                            } else {
                                null
                            }
                        ) ?: context.getSystemService(WindowManager::class.java)
                            ?.let { windowManager ->
                                windowManager.defaultDisplay.refreshRate
                            }

                        (1F
                                / ((refreshRate ?: 60F) / 1.25F)
                                * 1000F)
                            .roundToInt()
                            .toDuration(DurationUnit.MILLISECONDS)
                    }

                    // Keyed on a constant, so the effect starts once when the box enters
                    // composition and is not restarted by the per-tick recompositions.
                    LaunchedEffect(
                        key1 = true,
                        block = {
                            val realCountdownJob = launch {
                                delay(duration = DEFAULT_DURATION)
                            }

                            launch {
                                // Waits on the timer job rather than the tick loop, so
                                // confirmation comes after five seconds even when ticks lag.
                                realCountdownJob.join()
                                onConfirm(CalveTroResult.Confirmed)
                            }

                            if (statusScreenTimeout.isFinite()
                                && !realCountdownJob.isCompleted) {
                                var isActive = true

                                do {
                                    // One tick lasts 1000 / (rate / 1.25) ms, about 1.25 frames:
                                    // at 60 Hz that is 1000 / 48 ≈ 20.8, rounded to 21 ms; at 120
                                    // Hz it is about 10 ms.
                                    delay(
                                        duration = refreshRateTime
                                    )

                                    // Remaining time from the monotonic mark, for example 1.8 s
                                    // after 3.2 s have elapsed; past five seconds it turns
                                    // negative, hence the clamp to zero.
                                    val currentDuration =
                                        DEFAULT_DURATION
                                                - realStartTime.elapsedNow()

                                    statusScreenTimeout = if (currentDuration < Duration.ZERO) {
                                        Duration.ZERO
                                    } else {
                                        currentDuration
                                    }

                                    // The loop ends at the first check after the timer job has
                                    // completed; after that the remaining time is forced to zero,
                                    // so the ring ends full and the number shows 0.
                                    isActive = statusScreenTimeout.isFinite() && !realCountdownJob.isCompleted

                                } while (isActive)
                            }

                            statusScreenTimeout = Duration.ZERO
                        }
                    )

                    // Progress is |remaining / total − 1|, so the ring fills as time runs out: 5 s
                    // gives 0, 2 s gives |0.4 − 1| = 0.6, and 0 s gives 1.
                    CircularProgressIndicator(
                        progress = abs(
                            x = (statusScreenTimeout / DEFAULT_DURATION).toFloat()
                                    - 1
                        ),
                        modifier = Modifier.fillMaxSize(),
                        color = AppColors.progressIndicator,
                        strokeWidth = 0.dp + 8.dp,
                        trackColor = AppColors.progressTrack
                    )

                    // Rounds the remaining seconds up, so 4.2 s shows 5 and only exactly zero
                    // shows 0.
                    Text(
                        modifier = Modifier.align(Alignment.Center),
                        text = ceil(
                            statusScreenTimeout.inWholeMilliseconds / 1000F
                        ).roundToInt().toString(),
                        fontSize = (
                            2 * 14
                        ).sp
                    )
                }

                // Lets the user confirm before the timer ends, sending the same Confirmed result
                // as the timeout.
                textButton(
                    modifier = Modifier
                        .padding(top = 0.dp + 24.dp)
                        .fillMaxWidth(fraction = 1F),
                    onClick = {
                        onConfirm(CalveTroResult.Confirmed)
                    },
                    text = stringResource(R.string.dismiss_button_text)
                )
            }
        }
    }
}
