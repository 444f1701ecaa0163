/*
 * Keeps at most one live-updates subscription and forwards its changes to a SignalR-based
 * listener. Subscribing for the live or home tab wraps the arguments in a tab state and goes
 * through replaceSubscription, which either reuses an equal subscription or installs a new one
 * with a fresh token and reports the switch. A returned subscription can cancel itself only while
 * its token is still current, and stop clears everything. Every change to the current subscription
 * happens while holding this manager's monitor.
 */
package app.live.events

import app.live.updates.LiveSubscriptionSource
import app.live.updates.LiveUpdatesLogger
import app.liveupdates.signalr.SignalRLiveUpdatesReceivingBehavior
import app.wiring.ServiceBundle
import app.liveupdates.CountryCodeSource
import app.liveupdates.HubConnectionFactory
import app.liveupdates.SubscriptionStore
import java.util.UUID

internal class LiveEventsManager(
    serviceBundle: ServiceBundle
) : LiveSubscriptionSource, SubscriptionStore {

    /**
     * Null before the first subscribe, and after stop or a successful cancel.
     */
    private var currentSubscription: Subscription? = null

    /** The current subscription, read under this manager's lock by the push handlers. */
    override val actualSubscription: Subscription?
        get() = currentSubscription

    /**
     * The connection id lambda reads this property only when it is called, so it reaches this same
     * receiver, which in turn gets this manager as its subscription store.
     */
    private val liveEventsSource: LiveEventsListener = SignalRLiveUpdatesReceivingBehavior(
        connectionIdProvider = HubConnectionFactory { (liveEventsSource as SignalRLiveUpdatesReceivingBehavior).hubConnectionId() },
        mobileTokenProvider = CountryCodeSource { serviceBundle.store.getLanguageCode() },
        scope = serviceBundle.api,
        idProvider = serviceBundle.clock,
        subscriptionStore = this
    )

    override fun subscribeLive(
        categoryHistory: LiveCategoryKeyHistory,
        startWithFullEventList: Boolean,
        updatesHandler: LiveUpdatesLogger
    ): Subscription {
        return replaceSubscription(
            LiveEventState.TabState.OnLiveTab(
                categoryHistory = categoryHistory,
                startWithFullEventList = startWithFullEventList,
                updatesHandler = updatesHandler
            )
        )
    }

    override fun subscribeDetails(
        categoryHistory: LiveCategoryKeyHistory,
        startWithFullEventList: Boolean,
        updatesHandler: LiveUpdatesLogger
    ): Subscription {
        return replaceSubscription(
            LiveEventState.TabState.OnHomeTab(
                categoryHistory = categoryHistory,
                startWithFullEventList = startWithFullEventList,
                updatesHandler = updatesHandler
            )
        )
    }

    /**
     * Keeps the current subscription when its state is equal; otherwise replaces it with a new
     * one and tells the listener about the change.
     */
    @Synchronized
    fun replaceSubscription(state: LiveEventState.TabState): Subscription {
        // States are data classes, so equal history, flag and handler return the existing
        // subscription without calling the listener again.
        currentSubscription
            ?.takeIf { it.state == state }
            ?.let { return it }

        val token = UUID.randomUUID()
        val newSubscription = Subscription(state, token)
        val oldSubscription = currentSubscription
        // Set before notifying, so the store already holds the new subscription. The first
        // subscribe triggers only onHistoryStarted; a later one triggers onHistoryChanged(old,
        // new) and then onHistoryStarted(new).
        currentSubscription = newSubscription

        if (oldSubscription != null) {
            liveEventsSource.onHistoryChanged(oldSubscription.state, state)
        }
        liveEventsSource.onHistoryStarted(state)

        return newSubscription
    }

    @Synchronized
    override fun stop() {
        // Unlike cancel, this reports no history change; the listener's stop is called instead.
        currentSubscription = null
        liveEventsSource.stop()
    }

    inner class Subscription(
        val state: LiveEventState.TabState,
        val token: UUID
    ) : LiveSubscriptionSource.Subscription2 {
        // Only cancels while this subscription is still the current one.
        override fun cancel() {
            synchronized(this@LiveEventsManager) {
                val token = this.token
                val activeSubscription = currentSubscription
                // Example: A is replaced by B, so A.cancel() sees B's token and returns, leaving B
                // active.
                if (activeSubscription?.token != token) {
                    return
                }
                currentSubscription = null
                liveEventsSource.onHistoryChanged(activeSubscription.state, null)
            }
        }
    }
}
