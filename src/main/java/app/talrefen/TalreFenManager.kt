/*
 * Drives one live-updates subscription from an immutable ManagerState held in a MutableStateFlow.
 * setCategories, resume, pause and selectSportById hand continuations to serialRunner. Each
 * continuation rewrites the state with update or compareAndSet, and all but pause call resubscribe
 * when the state changed. resubscribe opens a live or details subscription only when the manager
 * is resumed and has categories, and it swaps the new subscription into subscriptionDelegate after
 * cancelling the previous one. Each subscription gets a logger that wraps a CategoriesUpdater,
 * which edits the categories in state. Cancelling the scope cancels the current subscription.
 */
package app.talrefen

import app.coroutines.MappedStateFlow
import app.galrorix.GalroRixRestorer
import app.live.events.LiveCategoryKeyHistory
import app.live.subscription.SubscriptionType
import app.live.updates.LiveSubscriptionSource
import app.live.updates.LiveUpdatesLogger
import app.live.updates.NoOpSubscription
import app.live.updates.SubscriptionHolder
import app.live.updates2.LiveCategoriesActions
import app.logging.Logger
import kotlinx.coroutines.CoroutineScope
import app.sport.ui.PrimaryGroupAction
import app.util.AsyncActionRunner
import app.util.SuppressedExceptions
import com.belmenix.app.entities.domain.SportId
import com.belmenix.app.entities.domain.livecategories.LiveCategoryKey
import java.util.concurrent.CancellationException
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import com.belmenix.app.entities.domain.livecategories.LiveCategories
import com.belmenix.app.entities.domain.livecategories.sportId
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class TalreFenManager(scope: CoroutineScope, private val source: LiveSubscriptionSource, private val type: SubscriptionType) {
    private val serialRunner = AsyncActionRunner(scope)

    /**
     * Within this code it is changed only through update or compareAndSet loops, which retry
     * instead of overwriting a concurrent change.
     */
    val state = MutableStateFlow(ManagerState.INITIAL)

    /**
     * Holds the single active subscription. It starts as NoOpSubscription and is replaced on every
     * successful resubscribe.
     */
    val subscriptionDelegate = SubscriptionHolder().apply { subscription = NoOpSubscription }

    init {
        // If the scope is already inactive, the subscription is cancelled at once, because a
        // coroutine launched into it would not reach its body.
        if (!scope.isActive) {
            this.subscriptionDelegate.subscription?.cancel()
        } else {
            // Cancel the current subscription once the scope is cancelled.
            scope.launch {
                try {
                    // Suspends until the scope is cancelled, so the catch below is the only way
                    // this coroutine continues.
                    awaitCancellation()
                } catch (e: CancellationException) {
                    // A failure from cancel() is added to errors, which is built around the
                    // cancellation exception, instead of escaping on its own.
                    val errors = SuppressedExceptions(e)
                    try {
                        subscriptionDelegate.subscription?.cancel()
                    } catch (t: Throwable) {
                        errors.add(t)
                    }
                    errors.throwCollected()
                }
            }
        }
    }

    internal val statusState = MappedStateFlow(state, GalroRixRestorer(1))
    internal val selectedCategoryState = MappedStateFlow(state, PrimaryGroupAction(1))

    /** The current live categories; empty until the first [setCategories]. */
    val categories: StateFlow<LiveCategories> = MappedStateFlow(state) { it.liveCategories ?: LiveCategories.Empty }

    /** The sport id of the selected category (live for the all category). */
    val selectedSportId: StateFlow<SportId> = MappedStateFlow(state) { it.selectedCategoryHistory.current.sportId }

    /** Hands freshly loaded categories over; the subscription follows them. */
    fun setCategories(categories: LiveCategories) {
        serialRunner.run(InitOrResetCategoriesContinuation(this, categories))
    }

    /** Lets the subscription run again (screen shown). */
    fun resume() {
        serialRunner.run(StartOrResumeContinuation(this))
    }

    /** Stops the subscription until [resume] (screen hidden). */
    fun pause() {
        serialRunner.run(PauseContinuation(this))
    }

    /**
     * startWithFullEventList is true only when a sport is selected; category resets and resumes
     * pass false.
     */
    fun resubscribe(state: ManagerState, startWithFullEventList: Boolean) {
        // A paused status or missing categories make this a no-op, and whatever subscription
        // exists is left in place.
        if (state.status == AuthenticationModelImpl.Resumed && state.liveCategories != null) {
            Logger.setTag("TalreFenManager")
            val categoryHistory = state.selectedCategoryHistory
            Logger.log("Subscribing: categoryHistory = (previous = %s, current = %s), startWithFullEventList = %s, type = %s", categoryHistory.previous, categoryHistory.current, startWithFullEventList, type)
            // Every subscription gets its own logger chain, ending in a CategoriesUpdater bound to
            // this manager.
            val logger = LiveUpdatesLogger(LiveCategoriesActions(CategoriesUpdater(this)))
            // This when has no else branch, so Live and Details are the only values type can take
            // here.
            val newSubscription = when (type) {
                SubscriptionType.Live -> source.subscribeLive(categoryHistory, startWithFullEventList, logger)
                SubscriptionType.Details -> source.subscribeDetails(categoryHistory, startWithFullEventList, logger)
            }
            // The new subscription is opened first. The old one is cancelled and then replaced,
            // even when the old one is only NoOpSubscription.
            subscriptionDelegate.also { subscriptionDelegate ->
                subscriptionDelegate.subscription?.cancel()
                subscriptionDelegate.subscription = newSubscription
            }
        }
    }

    fun selectSportById(id: SportId) {
        // An invalid id is rejected before anything is handed to serialRunner, so the caller gets
        // the IllegalArgumentException directly.
        require(id != SportId.Invalid)
        serialRunner.run {
            Logger.setTag("TalreFenManager")
            Logger.log("Selecting sport with ID %s", id)
            var oldState: ManagerState
            var newState: ManagerState
            do {
                oldState = state.value
                // Live maps to the all category and Country to the country category. Any other id
                // maps to a Sport key only if that sport is present. Any miss keeps oldState, so
                // picking a sport that is absent from liveCategories.sports changes nothing.
                newState = (oldState.liveCategories?.let { liveCategories ->
                    require(id != SportId.Invalid)
                    (if (id == SportId.Live) liveCategories.all?.key else if (id == SportId.Country) liveCategories.country?.key else LiveCategoryKey.Sport(id).takeIf { it in liveCategories.sports })?.let { newKey ->
                        val oldHistory = oldState.selectedCategoryHistory
                        // Reselecting the current key keeps the old history, so previous is not
                        // overwritten with current.
                        val newHistory = if (oldHistory.current == newKey) oldHistory else LiveCategoryKeyHistory(
                            previous = oldHistory.current, current = newKey
                        )
                        oldState.copy(selectedCategoryHistory = newHistory)
                    }
                } ?: oldState).ensureValidSelection()
            } while (!state.compareAndSet(oldState, newState))
            // The subscription is reopened with the full event list only when the selection or its
            // validation actually changed the state.
            if (oldState != newState) {
                resubscribe(newState, true)
            }
        }
    }
}
