/*
 * Refreshes promotions first, then reloads the bets screen data, in that order.
 */
package app.viewmodels

class ReloadDataJob(
    val viewModel: BetsViewModel,
) {
    suspend operator fun invoke() {
        viewModel.promotionsRepository.refresh(false)
        viewModel.loadScreenData()
    }
}
