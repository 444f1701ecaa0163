package app.mapper


import app.network.parseInstant
import com.belmenix.app.entities.domain.CountryCode
import com.belmenix.app.entities.domain.LeagueId
import com.belmenix.app.entities.domain.LeagueMeta
import com.belmenix.app.entities.domain.LiveEvent
import com.belmenix.app.entities.domain.Market
import com.belmenix.app.entities.domain.Score
import com.belmenix.app.entities.dto.LiveEventDto
import com.belmenix.app.entities.dto.OutcomeLiveEventDto
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

internal fun List<LiveEventDto>.toLiveEvents(): ImmutableList<LiveEvent> {
    // Sized to the input length because every DTO yields exactly one event and none are filtered
    // out.
    val list = ArrayList<LiveEvent>(this.size)
    for (event in this)
        list.add(event.toDomain())
    list.sortWith(LiveEvent.DisplayComparator)
    return list.toImmutableList()
}

/**
 * An existing startTime is used before the start string is parsed, and a null market name becomes
 * an empty string.
 */
internal fun LiveEventDto.toDomain(): LiveEvent = LiveEvent(
    id = EventIdMapper.validateEventId(id),
    isLive = this.isLive ?: false,
    isContest = this.isContest ?: false,
    name = this.name?.toDomainName(),
    status = status?.toStatus(),
    league = league?.let {
        // League metadata is built only when the id, the name text and the order are all present;
        // otherwise the event gets a null league.
        val leagueId = it.id
        val leagueName = it.name?.text
        val order = it.order
        if (leagueId != null && leagueName != null && order != null)
            LeagueMeta(id = LeagueId.ofInt(leagueId), name = leagueName, order = order)
        else null
    },
    sport = sport?.toEventSport(),
    start = startTime ?: start?.parseInstant(),
    mainMarket = mainMarket?.run {
        Market(id, name.text.orEmpty(), outcomes.mapTo(ArrayList(outcomes.size), OutcomeLiveEventDto::toLiveOutcome).toImmutableList(), render)
    },
    gameTime = gameTime,
    scores = scores?.map { it.run { Score(key, name, value, main, order) } }?.toImmutableList(),
    streamAvailable = streamAvailable ?: false,
    tabCountries = (tabCountries?.mapNotNullTo(mutableListOf<CountryCode>()) { CountryCode.ofString(it) })?.toImmutableList() ?: persistentListOf()
)
