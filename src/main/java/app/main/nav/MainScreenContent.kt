/*
 * Lays out the main screen body inside the scaffold's padding. The navigation host fills the box.
 * An optional tutorial bottom sheet, the popover host and a timeout label are declared after it,
 * so they draw above it.
 */
package app.main.nav

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import app.nav.AppRoute
import app.lifecycle.AppColors
import dialog.DialogHost
import bottomsheet.BottomBarTutorialBottomSheet

@Composable
internal fun MainScreenContent.Scaffold(innerPadding: PaddingValues) {
    androidx.compose.foundation.layout.Box(
        modifier = androidx.compose.ui.Modifier.padding(innerPadding).fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        MainNavHost(
            startDestination = AppRoute.start(null),
            navController = navigator,
            selectionSink = tracker,
            modifier = androidx.compose.ui.Modifier.fillMaxSize(),
            hardwareAvailabilities = settings,
            webNavigator = pageCallbacks,
            baseUrlParams = services,
            sideEffectHandler = dispatcher
        )

        // The sheet appears only while lockOwnerState holds a value. Its model is remembered per
        // stateHolder and onEvent, so it is rebuilt only when one of them changes.
        if (stateHolder.lockOwnerState.value != null) {
            val sheet = remember(stateHolder, onEvent) {
                stateHolder.bottomSheetCallback(onEvent)
            }
            BottomBarTutorialBottomSheet(
                uiModel = sheet
            )
        }

        DialogHost(popoverState)

        // Declared last in the box, so the label sits above the host and any dialogs at the
        // top-left corner while timeoutActive is true.
        if (screenState.timeoutActive) {
            androidx.compose.material3.Text(
                text = "TIMEOUT ON",
                modifier = androidx.compose.ui.Modifier
                    .align(Alignment.TopStart)
                    .background(AppColors.labelBackground)
                    .padding(2.dp),
                color = AppColors.labelText
            )
        }
    }
}
