package com.belmenix.app.ui.activities

import androidx.navigation.NavHostController

internal suspend fun MainActivity.MainNavigationCollector(navController: NavHostController) {
    val vm = deeplinkHandler
    // Set first, so handle can navigate with this controller.
    vm.navController = navController

    // A link that arrived before the navigation graph existed is handled now
    val initialUri = vm.pendingUri
    if (initialUri != null) {
        vm.handle(this, initialUri)
        // Cleared only after handle returns, so a throwing handle leaves the link pending.
        vm.pendingUri = null
    }
}
