/*
 * Returns streamLoading when the sport is SportId.today, and streamLoaded for every other sport.
 */
package app.viewmodels

import com.belmenix.app.entities.domain.SportId

internal object TodaySportSelector {

    operator fun invoke(
        streamLoading: BetsViewModel.ScreenState,
        streamLoaded: BetsViewModel.ScreenState,
        sportId: SportId,
    ): BetsViewModel.ScreenState =
        if (sportId == SportId.today) streamLoading else streamLoaded
}
