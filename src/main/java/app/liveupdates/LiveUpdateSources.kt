package app.liveupdates

import app.live.events.LiveEventsManager

/** Tells the SignalR connection id that the hub's subscribe and unsubscribe calls carry. */
internal fun interface HubConnectionFactory {
    fun connectionId(): String?
}

/** Tells the code that the hub's subscribe and unsubscribe calls carry after the category key. */
internal fun interface CountryCodeSource {
    fun countryCode(): String?
}

/** Holds the subscription whose update handlers the hub's pushes are handed to. */
internal interface SubscriptionStore {
    val actualSubscription: LiveEventsManager.Subscription?
}
