/*
 * Resumes live tracking only if controller.refresh() returns true and isRefreshing holds.
 */
package app.viewmodels

internal suspend fun HomeViewModel.reloadHomeAndStartLiveUpdates() {
    if (controller.refresh() && isRefreshing) controller.liveTracker.resume()
}
