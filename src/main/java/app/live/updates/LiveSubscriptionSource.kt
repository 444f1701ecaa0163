package app.live.updates

import app.live.events.LiveCategoryKeyHistory
import app.live.events.LiveEventsManager

/**
 * Both subscribe calls return LiveEventsManager.Subscription2, not the nested Subscription2
 * declared below.
 */
interface LiveSubscriptionSource {

    fun subscribeLive(key: LiveCategoryKeyHistory, flag: Boolean, liveUpdatesLogger: LiveUpdatesLogger): LiveEventsManager.Subscription2

    fun subscribeDetails(key: LiveCategoryKeyHistory, flag: Boolean, liveUpdatesLogger: LiveUpdatesLogger): LiveEventsManager.Subscription2

    fun stop()

    interface Subscription2 {

        fun cancel()
    }
}
