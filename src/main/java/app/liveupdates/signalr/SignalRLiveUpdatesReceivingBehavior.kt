/*
 * Keeps a SignalR hub connection subscribed to whichever tab the live-events history is showing,
 * and feeds the hub's replies to that tab's update handler. Each listener callback queues work on
 * an IO dispatch scope. That work starts or restarts the hub when needed, unsubscribes the old tab
 * and subscribes the new one. Full event lists from a subscribe reply, and pushes routed through
 * visitUpdateHandlersAsync, are handled on a second scope that uses the Default dispatcher. The
 * connection is built lazily, and hubState records whether a started hub and its event
 * subscription exist, so that stopping can close both.
 */
package app.liveupdates.signalr

import app.util.formatSB
import app.live.events.LiveEventState.TabState
import app.live.events.LiveEventsListener
import app.liveupdates.SubscriptionStore
import app.liveupdates.CountryCodeSource
import app.liveupdates.HubConnectionFactory
import okhttp3.HttpUrl
import app.util.CloseableErrors
import app.util.CoroutineDispatchScope
import app.util.HubStartFailure
import app.util.SignalRCloseable
import app.util.awaitCompletion
import app.util.currentCountry
import com.belmenix.app.entities.dto.signalrR.EventsWrapperDto
import app.live.updates.LiveCategoryListener
import app.mapper.toLiveEvents
import com.belmenix.app.entities.dto.LiveEventDto
import com.microsoft.signalr.HubConnection
import com.microsoft.signalr.HubConnectionState
import java.io.Closeable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.plus
import timber.log.Timber

internal class SignalRLiveUpdatesReceivingBehavior(
    private val connectionIdProvider: HubConnectionFactory,
    private val mobileTokenProvider: CountryCodeSource,
    scope: CoroutineScope,
    idProvider: HttpUrl,
    internal val subscriptionStore: SubscriptionStore,
) : LiveEventsListener {
    /**
     * The connection is created on first access, so constructing this class opens nothing; every
     * later access reuses the same HubConnection.
     */
    private val hubConnectionLazy = lazy {
        idProvider.createHubConnection()
    }

    private val hubConnection: HubConnection
        get() = hubConnectionLazy.value

    private val dispatchScope: CoroutineDispatchScope
    private val outputScope: CoroutineDispatchScope

    init {
        // Work runs in a child job of the caller's scope, so the caller's scope must carry a job.
        val parentJob = scope.coroutineContext[Job]
            ?: throw IllegalStateException("The parent scope requires a job")
        // A SupervisorJob under the caller's job means one failed dispatched block does not cancel
        // the others, while cancelling the caller's job still cancels all of them.
        val safeScope = scope + SupervisorJob(parentJob)
        // Hub calls run on the IO dispatcher; handing events to update handlers runs separately on
        // the Default dispatcher.
        dispatchScope = CoroutineDispatchScope(safeScope + Dispatchers.IO)
        outputScope = CoroutineDispatchScope(safeScope + Dispatchers.Default)
    }

    /**
     * The subscribe call runs first, and handler work is queued only when it returns a non-null
     * list; a failed call or a tab that did not ask for the full list queues nothing.
     */
    private suspend fun dispatchPendingEvents(tabState: TabState) {
        invokeSubscribeMethod(tabState)?.let { events ->
            outputScope.dispatch {
                dispatchSubscribeWithoutStartingHub(
                    tabState = tabState,
                    events = events,
                )
            }
        }
    }

    /**
     * Returns the reply's events only when the tab asked for the full list, and null when it did
     * not or when the call failed.
     */
    private suspend fun invokeSubscribeMethod(tabState: TabState): List<*>? {
        val methodName = when (tabState) {
            is TabState.OnHomeTab -> "SubscribeStartpage"
            is TabState.OnLiveTab -> "SubScribeLiveCalendar"
        }
        val country = currentCountry()
        val connectionId = connectionIdProvider.connectionId()
        val sbKey = tabState.categoryHistory.current.toSBKeyString()
        val mobileToken = mobileTokenProvider.countryCode()?.toString()
        // Null when the history has no previous category.
        val selectedCategoryToken = tabState.categoryHistory.previous?.toSBKeyString()
        // The list is sent as the method's arguments in this order, so reordering it changes what
        // the hub receives.
        val result = listOf(
            country.licenseKey,
            connectionId,
            sbKey,
            mobileToken,
            tabState.startWithFullEventList,
            selectedCategoryToken,
            true,
        )
        Timber.tag("SignalR/Method/Out")
        Timber.d("Invoking the method %s(%s)...", methodName, result.formatSB())
        return try {
            val wrapper = hubConnection.awaitInvoke<EventsWrapperDto>(
                method = methodName,
                args = result,
            )
            val includeEvents = tabState.startWithFullEventList
            // For example, with startWithFullEventList false, this yields null even if the reply
            // carries events.
            val events = wrapper.takeIf { includeEvents }?.events
            Timber.tag("SignalR/Method/Out")
            Timber.d("Successfully invoked the method %s(%s)", methodName, result.formatSB())
            events
        } catch (tr: CancellationException) {
            throw tr
        } catch (tr: Exception) {
            Timber.tag("SignalR/Method/Out")
            Timber.e(tr, "Error invoking the method %s(%s)", methodName, result.formatSB())
            null
        }
    }

    /**
     * Sends only the first four subscribe arguments. Failures are logged and swallowed, so
     * onHistoryChanged still goes on to subscribe the new tab.
     */
    private suspend fun invokeUnsubscribeMethod(tabState: TabState) {
        val methodName = when (tabState) {
            is TabState.OnHomeTab -> "UnSubscribeStartpage"
            is TabState.OnLiveTab -> "UnSubScribeLiveCalendar"
        }
        val country = currentCountry()
        val connectionId = connectionIdProvider.connectionId()
        val sbKey = tabState.categoryHistory.current.toSBKeyString()
        val mobileToken = mobileTokenProvider.countryCode()?.toString()
        val result = listOf(
            country.licenseKey,
            connectionId,
            sbKey,
            mobileToken,
        )
        Timber.tag("SignalR/Method/Out")
        Timber.d("Invoking the method %s(%s)...", methodName, result.formatSB())
        try {
            hubConnection.awaitInvokeWithoutResult(
                method = methodName,
                args = result,
            )
            Timber.tag("SignalR/Method/Out")
            Timber.d("Successfully invoked the method %s(%s)", methodName, result.formatSB())
        } catch (tr: CancellationException) {
            throw tr
        } catch (tr: Exception) {
            Timber.tag("SignalR/Method/Out")
            Timber.e(tr, "Error invoking the method %s(%s)", methodName, result.formatSB())
        }
    }

    private sealed class HubState {
        data object Stopped : HubState()

        data class Started(val signalRCloseable: SignalRCloseable) : HubState()
    }

    private var hubState: HubState = HubState.Stopped

    /**
     * Three cases. Stopped goes straight to startHub. Started but DISCONNECTED is stopped first,
     * closing its subscription, and then started again. Started in any other connection state
     * returns without doing anything.
     */
    private suspend fun ensureHubRunning() {
        when (val state = hubState) {
            is HubState.Stopped -> {}
            is HubState.Started -> if (hubConnection.connectionState == HubConnectionState.DISCONNECTED) {
                stopHub(hubSubscription = state.signalRCloseable)
            } else {
                return
            }
        }
        startHub()
    }

    /**
     * Starts the connection and then subscribes to hub events. If the subscription fails, the
     * connection is stopped again and the error is rethrown to the outer catch. That catch logs
     * Exceptions and swallows them, leaving hubState unchanged; other Throwables are rethrown.
     */
    private suspend fun startHub() {
        Timber.tag("SignalR/Hub")
        Timber.d("Starting the hub...")
        try {
            hubConnection.start().awaitCompletion()
            try {
                hubState = HubState.Started(
                    signalRCloseable = subscribeHubEvents(
                        hubConnection = hubConnection,
                        visit = VisitUpdateHandlersAdapter(this),
                    ),
                )
                Timber.tag("SignalR/Hub")
                Timber.d("Successfully started the hub")
            } catch (error: Throwable) {
                // An error from the cleanup stop goes to the same handler as the subscription
                // failure, and throwCollected then raises from that handler.
                val handler = HubStartFailure(error)
                try {
                    hubConnection.stop().awaitCompletion()
                } catch (stopError: Throwable) {
                    handler.onError(stopError)
                }
                handler.throwCollected()
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            Timber.tag("SignalR/Hub")
            Timber.e(error, "Failed to start the hub")
            if (error !is Exception) {
                throw error
            }
        }
    }

    /**
     * Closing the subscription and stopping the connection are each attempted even if the other
     * fails, and the errors are gathered into one handler. Aggregated Exceptions are only logged,
     * while cancellation is rethrown.
     */
    private suspend fun stopHub(hubSubscription: Closeable) {
        Timber.tag("SignalR/Hub")
        Timber.d("Stopping the hub...")
        val handler = CloseableErrors()
        try {
            hubSubscription.close()
        } catch (error: Throwable) {
            handler.errors.add(error)
        }
        try {
            hubConnection.stop().awaitCompletion()
            // Set only after a successful stop; if stop throws, the Started value stays, so the
            // next ensureHubRunning sees it again.
            hubState = HubState.Stopped
        } catch (error: Throwable) {
            handler.onError(error)
        }
        try {
            handler.throwAggregated()
            Timber.tag("SignalR/Hub")
            Timber.d("Successfully stopped the hub")
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            Timber.tag("SignalR/Hub")
            Timber.e(error, "Failed to stop the hub")
        }
    }

    /**
     * When already Stopped, NoOpCloseable gives stopHub nothing to close, but the connection stop
     * still runs.
     */
    private suspend fun ensureHubStopped() {
        stopHub(
            hubSubscription = when (val state = hubState) {
                is HubState.Stopped -> NoOpCloseable()
                is HubState.Started -> state.signalRCloseable
            },
        )
    }

    /**
     * The order is to make sure the hub is running, unsubscribe the old tab, then subscribe the
     * new one; with a null newTab only the unsubscribe happens.
     */
    override fun onHistoryChanged(oldTab: TabState, newTab: TabState?) {
        dispatchScope.dispatch {
            ensureHubRunning()
            invokeUnsubscribeMethod(oldTab)
            newTab?.let { dispatchPendingEvents(it) }
        }
    }

    override fun onHistoryStarted(tab: TabState) {
        dispatchScope.dispatch {
            ensureHubRunning()
            dispatchPendingEvents(tab)
        }
    }

    /**
     * Only queues the stop, so the hub may still be running when this returns.
     */
    override fun stop() {
        dispatchScope.dispatch(::ensureHubStopped)
    }

    /** The id of the hub connection, which the hub's subscribe and unsubscribe calls carry. */
    fun hubConnectionId(): String? = hubConnection.connectionId

    /** Hands the full event list of a subscribe reply to the tab's update handler. */
    private fun dispatchSubscribeWithoutStartingHub(tabState: TabState, events: List<*>) {
        // Elements that are not LiveEventDto are dropped before mapping, and the events are set
        // for the history's current category.
        tabState.updatesHandler.setCategoryEvents(
            tabState.categoryHistory.current,
            events.filterIsInstance<LiveEventDto>().toLiveEvents(),
        )
    }

    /** Hands a push to the current subscription's update handler, on the output scope. */
    fun visitUpdateHandlersAsync(
        eventIdAndCallback: EventIdAndCallback?,
        onStatusChanged: (LiveCategoryListener.CategoryChangeListener) -> Unit,
        onUpdateReceived: (LiveCategoryListener.EventAddedListener) -> Unit,
    ) {
        // The visitor is built now but runs later on the Default-dispatcher scope, so the
        // callbacks never run on the caller's thread.
        outputScope.dispatch(
            VisitUpdateHandlersCoroutine(this, eventIdAndCallback, onStatusChanged, onUpdateReceived)::invoke,
        )
    }
}
