package com.belmenix.app.ui.activities

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import app.ui.callbacks.WebActivitySideEffectHandlerImpl
import screens.webScreenDestination

@Composable
fun WebViewScreenContent(
    navBackStackEntry: NavBackStackEntry,
    sideEffectHandler: WebActivitySideEffectHandlerImpl,
) {
    // Full-size web destination that syncs the system bars. WebViewSecondaryScreenContent is
    // identical, so changes may need mirroring there.
    webScreenDestination(
        navBackStackEntry = navBackStackEntry,
        syncsSystemBars = true,
        sideEffectHandler = sideEffectHandler,
        modifier = Modifier.fillMaxSize(),
    )
}
