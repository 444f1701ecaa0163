/*
 * Loads data for one region while the view model's loading flag is raised.
 */
package app.viewmodels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class UpdateRegionDataCoroutine(private val viewModel: UserDataViewModel, private val region: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isLoading.update { true }
        try {
            viewModel.loadRegionData(region)
        } finally {
            viewModel.isLoading.update { false }
        }
    }
}
