package app.viewmodels

import app.mapper.BetSectionMapper
import com.belmenix.app.entities.domain.EventItemData
import com.belmenix.app.entities.domain.OddFormat
import com.belmenix.app.entities.domain.PreMatch
import com.belmenix.app.entities.dto.FreebetDto
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow

/** combine over eight flows, each value typed (CountryViewModel's screen state). */
@Suppress("UNCHECKED_CAST")
internal fun <T1, T2, T3, T4, T5, T6, T7, T8, R> combine(
    flow1: Flow<T1>, flow2: Flow<T2>, flow3: Flow<T3>, flow4: Flow<T4>,
    flow5: Flow<T5>, flow6: Flow<T6>, flow7: Flow<T7>, flow8: Flow<T8>,
    transform: suspend (T1, T2, T3, T4, T5, T6, T7, T8) -> R,
): Flow<R> = kotlinx.coroutines.flow.combine(listOf<Flow<Any?>>(flow1, flow2, flow3, flow4, flow5, flow6, flow7, flow8)) { values ->
    transform(
        values[0] as T1, values[1] as T2, values[2] as T3, values[3] as T4,
        values[4] as T5, values[5] as T6, values[6] as T7, values[7] as T8,
    )
}

/** A league's events as rows in [quotaType], with [selectedBetIds] marked and free bets applied. */
internal fun BetSectionMapper.toEventItems(
    eventList: List<PreMatch>,
    quotaType: OddFormat,
    selectedBetIds: Set<Int>,
    balances: List<FreebetDto>,
): ImmutableList<EventItemData> = eventList.toEventItems(quotaType, selectedBetIds, balances)
