package app.ui.callbacks

import app.flow.toInitialScreenSource
import com.belmenix.app.ui.activities.MainActivity

/**
 * Suspends until the source completes or the collecting coroutine is cancelled.
 */
internal suspend fun MainActivity.collectInitialAppScreen(isOnResume: Boolean) =
    InitialScreenFlow(viewModel.initialAppScreenData)
        .toInitialScreenSource()
        .collect(InitialScreenCollector(this, isOnResume))
