/*
 * Ends a league refresh by setting the session model's refreshing flag to false.
 */
package app.viewmodels

class RefreshLeaguesJob(
    val viewModel: MultiLeagueViewModel,
) {
    suspend operator fun invoke() {
        viewModel.sessionModel.setRefreshing(false)
    }
}
