package app.liveupdates.signalr

import com.belmenix.app.entities.dto.LiveEventDto
import com.belmenix.app.entities.dto.signalrR.AddMarketDto
import com.belmenix.app.entities.dto.signalrR.EventChangedDto
import com.belmenix.app.entities.dto.signalrR.EventStatusChangedDto
import com.belmenix.app.entities.dto.signalrR.HeaderDto
import com.belmenix.app.entities.dto.signalrR.MarketChangedDto
import com.belmenix.app.entities.dto.signalrR.MarketCountDto
import com.belmenix.app.entities.dto.signalrR.OutcomeChangedDto
import com.belmenix.app.entities.dto.signalrR.UpdateScoreDto
import com.microsoft.signalr.TypeReference

// Subclassing keeps each argument's type at run time, so the hub can deserialize the push
// arguments positionally (see subscribeHubEvents).

/** AddMarket's first argument: the event id. */
class AddMarketFirstArgType : TypeReference<Int>()

/** AddMarket's second argument. */
class AddMarketSecondArgType : TypeReference<Int>()

/** AddMarket's third argument. */
class AddMarketThirdArgType : TypeReference<Int>()

/** AddMarket's fourth argument: the market. */
class AddMarketFourthArgType : TypeReference<AddMarketDto>()

/** AddOrUpdateScore's first argument: the event id. */
class AddOrUpdateScoreFirstArgType : TypeReference<Int>()

/** AddOrUpdateScore's second argument: the score. */
class AddOrUpdateScoreSecondArgType : TypeReference<UpdateScoreDto>()

/** UpdateEventStatus's first argument: the event id. */
class UpdateEventStatusFirstArgType : TypeReference<Int>()

/** UpdateEventStatus's second argument: the status change. */
class UpdateEventStatusSecondArgType : TypeReference<EventStatusChangedDto>()

/** UpdateEvent's first argument: the event id. */
class UpdateEventFirstArgType : TypeReference<Int>()

/** UpdateEvent's second argument: the event change. */
class UpdateEventSecondArgType : TypeReference<EventChangedDto>()

/** UpdateMarket's first argument: the event id. */
class UpdateMarketFirstArgType : TypeReference<Int>()

/** UpdateMarket's second argument: the market id. */
class UpdateMarketSecondArgType : TypeReference<Int>()

/** UpdateMarket's third argument: the market change. */
class UpdateMarketThirdArgType : TypeReference<MarketChangedDto>()

/** UpdateOutcome's first argument: the event id. */
class UpdateOutcomeFirstArgType : TypeReference<Int>()

/** UpdateOutcome's second argument: the market id. */
class UpdateOutcomeSecondArgType : TypeReference<Int>()

/** UpdateOutcome's third argument: the outcome id. */
class UpdateOutcomeThirdArgType : TypeReference<Int>()

/** UpdateOutcome's fourth argument: the outcome change. */
class UpdateOutcomeFourthArgType : TypeReference<OutcomeChangedDto>()

/** UpdateHeader's argument: the category heads. */
class UpdateHeaderArgType : TypeReference<HeaderDto>()

/** UpdateHeaderCountryCount's first argument: the country code. */
class UpdateHeaderCountryCountFirstArgType : TypeReference<String>()

/** UpdateHeaderCountryCount's second argument: the country's event count. */
class UpdateHeaderCountryCountSecondArgType : TypeReference<Int>()

/** UpdateHeaderCountryCount's third argument: the count of all events. */
class UpdateHeaderCountryCountThirdArgType : TypeReference<Int>()

/** UpdateHeaderSportCount's first argument: the sport id. */
class UpdateHeaderSportCountFirstArgType : TypeReference<Int>()

/** UpdateHeaderSportCount's second argument: the sport's event count. */
class UpdateHeaderSportCountSecondArgType : TypeReference<Int>()

/** UpdateHeaderSportCount's third argument: the count of all events. */
class UpdateHeaderSportCountThirdArgType : TypeReference<Int>()

/** UpdateStartPageTab's first argument: the tab's order. */
class UpdateStartPageTabFirstArgType : TypeReference<Int>()

/** AddEvent's first argument: the event id. */
class AddEventFirstArgType : TypeReference<Int>()

/** AddEvent's second argument: the event. */
class AddEventSecondArgType : TypeReference<LiveEventDto>()

/** PromoteEvent's first argument: the event id. */
class PromoteEventFirstArgType : TypeReference<Int>()

/** PromoteEvent's second argument: the event. */
class PromoteEventSecondArgType : TypeReference<LiveEventDto>()

/** UpdateMarketCount's first argument: the event id. */
class UpdateMarketCountFirstArgType : TypeReference<Int>()

/** UpdateMarketCount's second argument: the market count. */
class UpdateMarketCountSecondArgType : TypeReference<MarketCountDto>()
