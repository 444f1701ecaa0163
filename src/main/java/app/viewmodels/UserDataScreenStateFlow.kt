/*
 * Combines the given flows into one flow of UserDataScreenState, built again each time any input
 * emits. Inputs are read by position, so the array must hold them in this order: loading flag,
 * session, data state, error data state, UI error and side effect.
 */
package app.viewmodels

import app.ui.effects.NavEvent
import app.ui.error.UiError
import com.belmenix.app.entities.domain.IwSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class UserDataScreenStateFlow(
    val flows: Array<Flow<*>>,
) : Flow<UserDataScreenState> {
    override suspend fun collect(collector: FlowCollector<UserDataScreenState>) {
        combine(*flows) {
            // The session sits at index 1 even though it is set last. A value of the wrong type,
            // or a null in a non-null slot, makes its cast throw.
            UserDataScreenState(
                isLoading = it[0] as Boolean,
                dataState = it[2] as UserDataState,
                errorDataState = it[3] as UserErrorDataState,
                uiError = it[4] as UiError?,
                sideEffect = it[5] as NavEvent?,
                session = it[1] as IwSession?,
            )
        }.collect(collector)
    }
}
