/*
 * Refreshes hot bets from the owner's live-events source and stores them in hotBetsState on
 * success; errors are only logged.
 */
package app.home

import com.belmenix.app.entities.domain.HotBets
import com.belmenix.app.entities.domain.base.Resource
import kotlinx.coroutines.flow.update
import timber.log.Timber

class LoadHotBetsLambda(private val owner: HomeStateManager){
    suspend operator fun invoke(){
        val result = owner.liveEventsSource.refresh()
        if (result is Resource. Success<HotBets>) {
            val hotBets = result.data
            Timber.d("Loaded HotBets: $hotBets")
            // The new value replaces the old one outright, ignoring the previous state.
            owner.hotBetsState.update { hotBets }
        }
        if (result is Resource.Error<HotBets>) {
            Timber.e("Failed to Load HotBets: $result")
        }

    }
}
