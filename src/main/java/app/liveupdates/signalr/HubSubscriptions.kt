/*
 * Registers handlers for the hub methods the server calls and returns one handle covering all of
 * them. Each on(...) call pairs a hub method name with a handler's invoke and one TypeReference
 * per argument, so the library can deserialize each positional argument before calling the
 * handler. Every Subscription is wrapped as a Closeable and put into one of three
 * CompositeCloseables, which are then nested in the returned one.
 */
package app.liveupdates.signalr

import app.di.MarketCountModuleFactory
import app.di.SignalRModuleFactory
import app.sport.ui.EventUpdateHandler
import app.util.CompositeCloseable
import com.microsoft.signalr.HubConnection
import com.microsoft.signalr.Subscription
import java.io.Closeable

/**
 * The caller owns the returned handle. Handlers in the first two groups share the given target.
 */
internal fun HubConnection.subscribeHubEvents(target: VisitUpdateHandlersAdapter): CompositeCloseable {
    // For each method, the count and order of type references must match the arguments the hub
    // sends, because they are matched by position. For example, addMarket and updateOutcome take
    // four arguments, and addOrUpdateScore takes two.
    val eventGroup = CompositeCloseable(
        listOf(
            on("addMarket",
                AddMarketHandler(target)::invoke,
                AddMarketFirstArgType().type,
                AddMarketSecondArgType().type,
                AddMarketThirdArgType().type,
                AddMarketFourthArgType().type,
            ).asCloseable(),
            on("addOrUpdateScore",
                AddOrUpdateScoreHandler(target)::invoke,
                AddOrUpdateScoreFirstArgType().type,
                AddOrUpdateScoreSecondArgType().type,
            ).asCloseable(),
            on("updateEventStatus",
                SignalRUpdateHandler(target)::invoke,
                UpdateEventStatusFirstArgType().type,
                UpdateEventStatusSecondArgType().type,
            ).asCloseable(),
            on("updateEvent",
                EventUpdateHandler(target, 1)::invoke,
                UpdateEventFirstArgType().type,
                UpdateEventSecondArgType().type,
            ).asCloseable(),
            on("updateMarket",
                UpdateMarketHandler(target)::invoke,
                UpdateMarketFirstArgType().type,
                UpdateMarketSecondArgType().type,
                UpdateMarketThirdArgType().type,
            ).asCloseable(),
            on("updateOutcome",
                OutcomeUpdateHandler(target)::invoke,
                UpdateOutcomeFirstArgType().type,
                UpdateOutcomeSecondArgType().type,
                UpdateOutcomeThirdArgType().type,
                UpdateOutcomeFourthArgType().type,
            ).asCloseable(),
        )
    )
    // The updateStartPageTab method reuses the shared String and StartPageEventGroupDto type
    // references for its second and third arguments.
    val headerGroup = CompositeCloseable(
        listOf(
            on("updateHeader",
                HeaderUpdateHandler(target)::invoke,
                UpdateHeaderArgType().type,
            ).asCloseable(),
            on("updateHeaderCountryCount",
                CountryCountHandler(target)::invoke,
                UpdateHeaderCountryCountFirstArgType().type,
                UpdateHeaderCountryCountSecondArgType().type,
                UpdateHeaderCountryCountThirdArgType().type,
            ).asCloseable(),
            on("updateHeaderSportCount",
                SportCountHandler(target)::invoke,
                UpdateHeaderSportCountFirstArgType().type,
                UpdateHeaderSportCountSecondArgType().type,
                UpdateHeaderSportCountThirdArgType().type,
            ).asCloseable(),
            on("updateStartPageTab",
                StartPageTabHandler(target)::invoke,
                UpdateStartPageTabFirstArgType().type,
                StringTypeReference().type,
                StartPageEventGroupTypeReference().type,
            ).asCloseable(),
            on("addEvent",
                AddEventHandler(target)::invoke,
                AddEventFirstArgType().type,
                AddEventSecondArgType().type,
            ).asCloseable(),
        )
    )
    // Unlike the groups above, these handlers are built from an integer argument and not from
    // target.
    val countGroup = CompositeCloseable(
        listOf(
            on("promoteEvent",
                SignalRModuleFactory(2)::invoke,
                PromoteEventFirstArgType().type,
                PromoteEventSecondArgType().type,
            ).asCloseable(),
            on("updateMarketCount",
                MarketCountModuleFactory(1)::invoke,
                UpdateMarketCountFirstArgType().type,
                UpdateMarketCountSecondArgType().type,
            ).asCloseable(),
        )
    )
    // Nests the three groups so the caller holds a single handle for all thirteen subscriptions.
    return CompositeCloseable(listOf(eventGroup, headerGroup, countGroup))
}

/**
 * Adapts a SignalR Subscription to Closeable, so that closing it calls unsubscribe.
 */
private fun Subscription.asCloseable(): Closeable = Closeable { unsubscribe() }
