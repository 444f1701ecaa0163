/*
 * Wraps the view model's screen state in InitialScreenSource and collects it with a collector
 * given this activity and the resume flag.
 */
package app.ui.callbacks

import com.belmenix.app.ui.activities.MainActivity

internal suspend fun MainActivity.collectInitialAppScreen(isOnResume: Boolean) =
    InitialScreenSource(viewModel.screenState)
        .collect(InitialScreenCollector(this, isOnResume))
