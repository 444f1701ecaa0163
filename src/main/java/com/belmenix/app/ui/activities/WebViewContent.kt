/*
 * Shows the session bar once its state reports it is loaded, and a full-screen loading indicator
 * until then. The bar's back action navigates up, or finishes the activity when navigateUp()
 * returns false.
 */
package com.belmenix.app.ui.activities

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.ui.callbacks.LoadingIndicator
import app.account.SessionBar
import session.SessionBarState

@Composable
internal fun WebViewActivity.WebViewContent(
    navController: NavHostController,
    sessionBarState: State<SessionBarState>
) {

    // Reading through the delegate subscribes this composable, so each new SessionBarState
    // recomposes the column.
    val barState by sessionBarState

    Column(modifier = Modifier.fillMaxSize()) {
        if (barState.isLoaded) {
            SessionBar(
                sessionInfo = barState.sessionInfo,
                modifier = Modifier.fillMaxSize(),
                userId = barState.userId,
                currencies = barState.currencies,
                backAction = {
                    if (!navController.navigateUp()) {
                        // Same rule as onBackStackChanged: finish when navigateUp() returns false.
                        finish()
                    }
                },
                onCurrencyClick = barState.onCurrencyClick
            )
        } else {
            // Only this branch is padded by the system bars, which keeps the indicator clear of
            // the status and navigation bars.
            LoadingIndicator(
                modifier = Modifier
                    .fillMaxSize()
                    .systemBarsPadding()
            )
        }
    }
}
