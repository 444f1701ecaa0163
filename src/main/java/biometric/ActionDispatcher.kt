/*
 * Packs several unrelated callbacks into one function object: kind picks the branch, and payload
 * and extra supply the captured values, each cast to the type that branch expects. Kind 0 ends a
 * face-ID session, and kind 1 rebuilds one sport category's visible events inside a LiveCategories
 * value. Kind 2 sends two UI events for a copied text, and any other kind forwards a navigation
 * event to a side-effect handler.
 */
package biometric

import app.main.nav.SideEffectHandlerImpl
import app.ui.effects.NavEvent
import app.viewmodels.DebugSettingsViewModel
import app.viewmodels.WebViewModel
import biometric.BiometricStateSource.PromptAction
import com.belmenix.app.utils.biometric.handler.HuaweiFaceIdHandler
import com.belmenix.app.entities.domain.LiveEvent
import com.belmenix.app.entities.domain.livecategories.LiveCategories
import com.belmenix.app.entities.domain.livecategories.LiveCategoryEvents
import com.belmenix.app.entities.domain.livecategories.LiveCategoryKey
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.coroutines.flow.update
import app.snackbar.SnackbarEvent

class ActionDispatcher(private val kind: Int, private val payload: Any, private val extra: Any) : (Any?) -> Any? {
    override fun invoke(throwable: Any?): Any {
        when (kind) {
            0 -> {
                throwable as Throwable?

                val stateFlow = (payload as HuaweiFaceIdHandler).promptState
                // The shared prompt state goes back to Reset first; only then is the session's
                // deferred cancelled and the session finished as Cancelled.
                stateFlow.update { PromptAction.Reset }

                val eventParams = extra as HuaweiFaceIdHandler.Session
                val deferred = eventParams.deferred
                deferred.cancel()

                eventParams.finish(BiometricPromptState.Cancelled)
            }
            1 -> {
                val models = throwable as LiveCategories
                val categoryKey = payload as LiveCategoryKey.Sport

                models.sports[categoryKey]?.let { category ->
                    val newCategory = category.copy(
                        events = category.events.copy(
                            visibleList = extra as ImmutableList<LiveEvent>,
                        )
                    )
                    val pair = categoryKey to newCategory
                    val old = models.sports
                    // A persistent map is updated with put, and any other map is merged with the
                    // pair and converted, so sports is persistent either way.
                    val new = if (old is PersistentMap) old.put(categoryKey, newCategory) else (old + pair).toPersistentMap()
                    return models.copy(sports = new)
                }
                // When the key has no category, the same LiveCategories comes back unchanged.
                return models
            }
            2 -> {
                val text = throwable as String
                (payload as (Any?) -> Any?).invoke(SnackbarEvent(true, "FCMToken copied to clipboard!"))
                (extra as (Any?) -> Any?).invoke(DebugSettingsViewModel.SettingsEvent.ShowText(text))
            }
            else -> {
                val event = throwable as NavEvent
                val viewModel = extra as WebViewModel
                (payload as SideEffectHandlerImpl).handleCommand(event, viewModel)
            }
        }
        // Only kind 1 returns its own value; every other branch yields Unit.
        return Unit
    }
}
