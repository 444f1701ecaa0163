/*
 * Implements four unrelated one-argument callbacks as a single function type, choosing the body by
 * kind and casting both target and the argument to what that body expects. Kind 0 rewrites
 * LiveCategories, kind 1 forwards a scroll position to a callback, kind 2 handles debug settings
 * events through the activity's view model, and any other kind sets a WebView's layout params. The
 * casts are not checked against kind, so a mismatched pairing throws ClassCastException when
 * invoked.
 */
package app.live.updates2

import app.util.Tracker
import E8.UpdateScrollPositionEvent
import H9.DebugSettingsViewModel
import Ha.StatusMappers
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.lifecycle.viewModelScope
import com.adjust.sdk.Adjust
import com.google.firebase.analytics.FirebaseAnalytics
import com.belmenix.app.entities.domain.LiveEvent
import com.belmenix.app.entities.domain.livecategories.LiveCategories
import com.belmenix.app.ui.activities.DebugSettingsActivity
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.adaptive.ScrollPosition

// One class for several callbacks; kind selects the body, target is the captured value.
public class DebugSettingsHandler public constructor(
    target: Any?,
    kind: Int,
) : (Any?) -> Any? {
    /**
     * Any value other than 0, 1 or 2 falls through to the WebView branch.
     */
    @JvmField
    public val kind: Int = kind

    @JvmField
    public val target: Any? = target

    /**
     * Returns the new LiveCategories for kind 0 and Unit for every other kind.
     */
    public override operator fun invoke(currentState: Any?): Any? {
        when (kind) {
            0 -> {
                // Only the visible list of the all category is replaced by the captured list; when
                // all is null the safe call keeps it null and the rest is copied unchanged.
                val categories = currentState as LiveCategories
                val all = categories.all
                @Suppress("UNCHECKED_CAST")
                return categories.copy(
                    all = all?.copy(all.details.events.copy(visibleList = target as ImmutableList<LiveEvent>)),
                )
            }
            1 -> {
                val scrollPosition = currentState as ScrollPosition
                // The key is fixed, so every position sent through this kind is filed under the
                // hero banner slot.
                val event = UpdateScrollPositionEvent("SCROLL_KEY_HERO_BANNER", scrollPosition)
                @Suppress("UNCHECKED_CAST")
                (target as (UpdateScrollPositionEvent) -> Any?).invoke(event)
                return Unit
            }
            2 -> {
                val event = currentState as DebugSettingsViewModel.SettingsEvent
                // Reading value on the lazy creates the view model on first use.
                val viewModel = (target as DebugSettingsActivity).viewModelLazy.value
                val debugInfoProvider = viewModel.debugInfoProvider
                val settings = viewModel.settings
                when (event) {
                    is DebugSettingsViewModel.SettingsEvent.CopyToClipboard -> {
                        val text = event.text
                        val manager =
                            debugInfoProvider.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val data = ClipData.newPlainText("simple text", text)
                        manager.setPrimaryClip(data)
                    }
                    is DebugSettingsViewModel.SettingsEvent.SetTrackerEnabled -> {
                        val tracker = event.tracker
                        val enabled = event.enabled
                        // The stored setting is written first, then the SDK switch, then
                        // trackingState, so trackingState changes only after both calls have
                        // returned and stays untouched if either throws.
                        settings.setTrackerEnabled(tracker, enabled)
                        when (tracker) {
                            Tracker.ADJUST_ANALYTICS -> Adjust.setEnabled(enabled)
                            Tracker.FIREBASE_CRASHLYTICS -> StatusMappers.getInstance().setEnabled(enabled)
                            Tracker.FIREBASE_ANALYTICS ->
                                FirebaseAnalytics.getInstance(debugInfoProvider.context)
                                    .setAnalyticsCollectionEnabled(enabled)
                        }
                        val trackingState = viewModel.trackingState
                        val current = trackingState.value
                        // This when is an expression without else, so a new Tracker constant will
                        // not compile until it maps to a flag here.
                        trackingState.value = when (tracker) {
                            Tracker.ADJUST_ANALYTICS -> current.copy(adjustEnabled = enabled)
                            Tracker.FIREBASE_CRASHLYTICS -> current.copy(monitoringEnabled = enabled)
                            Tracker.FIREBASE_ANALYTICS -> current.copy(analyticsEnabled = enabled)
                        }
                    }
                    is DebugSettingsViewModel.SettingsEvent.ApplyOverrides -> {
                        val overrides = event.overrides
                        settings.setApiUrl(overrides.apiUrl)
                        settings.setBaseUrl(overrides.baseUrl)
                        settings.setLocale(overrides.locale)
                        settings.setLiveUrl(overrides.liveUrl)
                        settings.setRegion(overrides.region)
                        settings.setUserAgent(overrides.userAgent)
                        // The dialog switches to overridesApplied only after all six setters have
                        // returned.
                        viewModel.dialog.update { DebugSettingsViewModel.Dialog.overridesApplied }
                    }
                    is DebugSettingsViewModel.SettingsEvent.SelectEndpoint -> {
                        val selection = event.selection
                        viewModel.endpointSelection.update { selection }
                        settings.setEndpointName(selection.name)
                        debugInfoProvider.endpoint.value = selection.endpoint
                        // createDebugInfo runs after endpoint is assigned, so anything it reads
                        // from that value sees the new selection.
                        debugInfoProvider.debugInfo.update { debugInfoProvider.createDebugInfo() }
                    }
                    DebugSettingsViewModel.SettingsEvent.ClearCookies -> {
                        // The work is tied to viewModelScope and is cancelled if the view model is
                        // cleared.
                        viewModel.viewModelScope.launch { viewModel.clearCookies() }
                    }
                    is DebugSettingsViewModel.SettingsEvent.DismissDialog -> {
                        viewModel.dialog.update { null }
                    }
                }
                return Unit
            }
            else -> {
                val view = currentState as WebView
                // Assigning layoutParams makes the view request a new layout.
                view.layoutParams = target as FrameLayout.LayoutParams
                return Unit
            }
        }
    }
}
