/*
 * Converts sport DTOs into domain sports. It also builds a lookup of sport details keyed by
 * SportId, and makes a live-event variant with a domain name and an order.
 */
package app.mapper

import com.belmenix.app.entities.domain.EventSport
import com.belmenix.app.entities.domain.Sport
import com.belmenix.app.entities.domain.SportDetails
import com.belmenix.app.entities.domain.SportId
import com.belmenix.app.entities.dto.SportDto
import com.belmenix.app.entities.dto.SportLiveEventDto
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toImmutableMap

/**
 * If two DTOs share an id, associate keeps the details of the later one.
 */
internal fun Iterable<SportDto>.toSportDetailsMap(): ImmutableMap<SportId, SportDetails> = asSequence()
    .mapNotNull { it.toSport() }
    .associate { sport -> sport.id to sport.details }
    .toImmutableMap()

internal fun SportDto.toSport(): Sport = Sport(
    id = SportId.ofInt(id),
    name = name,
    eventCount = eventCount
)

/**
 * A missing order defaults to 0.
 */
internal fun SportLiveEventDto.toEventSport(): EventSport = EventSport(
    id = SportId.ofInt(id),
    name = name.toDomainName(),
    order = order ?: 0
)
