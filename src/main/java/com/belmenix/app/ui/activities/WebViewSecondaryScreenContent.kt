/*
 * Does the same as WebViewScreenContent: it shows the entry's web screen destination at full size,
 * with navigation buttons and the shared side-effect handler.
 */
package com.belmenix.app.ui.activities

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import app.ui.callbacks.WebActivitySideEffectHandlerImpl
import app.main.nav.webScreenDestination

@Composable
fun WebViewSecondaryScreenContent(
    navBackStackEntry: NavBackStackEntry,
    sideEffectHandler: WebActivitySideEffectHandlerImpl,
) {
    webScreenDestination(
        navBackStackEntry = navBackStackEntry,
        showNavButtons = true,
        sideEffectHandler = sideEffectHandler,
        entryModifier = Modifier.fillMaxSize(),
    )
}
