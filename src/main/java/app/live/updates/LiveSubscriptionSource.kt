/*
 * Opens live and detail subscriptions for a LiveCategoryKeyHistory, passing each a
 * LiveUpdatesLogger; one subscription ends through its cancel, the whole source through stop.
 */
package app.live.updates

import app.live.events.LiveCategoryKeyHistory

/**
 * Both subscribe calls return the Subscription2 declared below.
 */
interface LiveSubscriptionSource {

    fun subscribeLive(key: LiveCategoryKeyHistory, flag: Boolean, liveUpdatesLogger: LiveUpdatesLogger): Subscription2

    fun subscribeDetails(key: LiveCategoryKeyHistory, flag: Boolean, liveUpdatesLogger: LiveUpdatesLogger): Subscription2

    fun stop()

    interface Subscription2 {

        fun cancel()
    }
}
