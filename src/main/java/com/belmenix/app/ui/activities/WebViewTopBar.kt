package com.belmenix.app.ui.activities

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import text.TopBarTitle
import topbar.TopBarEvent

/**
 * The web activity's top bar, as the current back stack entry configured it: its title, and a
 * back button that navigates up, finishing the activity on its first entry (as onBackStackChanged).
 * Nothing is drawn until the current entry has sent its configuration.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun WebViewTopBar(
    navController: NavHostController,
    activity: WebViewActivity,
    topBarState: State<TopBarEvent.Update?>,
) {
    val update = topBarState.value ?: return
    TopAppBar(
        title = {
            val title = update.title
            if (title is TopBarTitle.Text) Text(title.text)
        },
        navigationIcon = {
            if (update.showBack) {
                IconButton(onClick = { if (!navController.navigateUp()) activity.finish() }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }
        },
    )
}
