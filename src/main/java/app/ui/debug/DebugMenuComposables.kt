/*
 * Each function here is a stateless composable that draws one fixed Icon or Text for the debug
 * menu, with wording built in. Callers place these pieces inside their own buttons, rows or app
 * bars. Value texts such as the user id, the password mask and the URLs share AppColors.primary.
 * Labels and the heading take their typography from the surrounding MaterialTheme. None of the
 * functions takes parameters or reads state, so each draws the same output every time it is
 * called.
 */
package app.ui.debug

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.lifecycle.AppColors

object DebugMenuComposables {
    @Composable
    fun BackIconContent() {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = "Back"
        )
    }

    @Composable
    fun WelcomeTextContent() {
        // Limited to one line with an ellipsis, so on a narrow screen the heading is cut short
        // instead of wrapping onto a second line.
        Text(
            text = "Welcome to Debug Menu",
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.headlineSmall
        )
    }

    @Composable
    fun UsernameLabel() {
        Text(text = "Username", style = MaterialTheme.typography.bodyMedium)
    }

    @Composable
    fun UserIdText() {
        Text(text = "test_user_1", color = AppColors.primary)
    }

    @Composable
    fun PasswordLabel() {
        Text(text = "Password", style = MaterialTheme.typography.bodyMedium)
    }

    @Composable
    fun PasswordMaskText() {
        // A fixed run of six asterisks that does not depend on any stored password, so it reveals
        // neither the characters nor the length.
        Text(text = "******", color = AppColors.primary)
    }

    @Composable
    fun ProdUrlText() {
        // Only displayed as text; nothing in this function opens or checks this address.
        Text(text = "http://prod.master.example", color = AppColors.primary)
    }

    @Composable
    fun DevUrlText() {
        Text(text = "http://dev.example:8828", color = AppColors.primary)
    }

    @Composable
    fun CustomSignalRUrlLabel() {
        Text(text = "Custom SignalR Url", style = MaterialTheme.typography.bodyMedium)
    }

    @Composable
    fun CustomHostUrlLabel() {
        Text(text = "Custom Host Url", style = MaterialTheme.typography.bodyMedium)
    }

    @Composable
    fun SelectedIconContent() {
        // The empty content description gives screen readers no label for this check mark. The
        // primary-coloured circle behind it, with an onPrimary tint, keeps the mark visible
        // against that background.
        Icon(
            imageVector = Icons.Filled.Check,
            contentDescription = "",
            modifier = Modifier.background(MaterialTheme.colorScheme.primary, CircleShape),
            tint = MaterialTheme.colorScheme.onPrimary
        )
    }

    /**
     * These ...Button functions draw only the label text. The button container and the click
     * handling come from whoever calls them.
     */
    @Composable
    fun ClearCookiesButton() {
        Text(text = "Clear all cookies")
    }

    @Composable
    fun CopyFcmTokenButton() {
        Text(text = "Copy FCM Token")
    }

    @Composable
    fun CopyHuaweiTokenButton() {
        Text(text = "Copy Huawei Push Token")
    }

    @Composable
    fun SaveRestartButton() {
        Text(text = "Save & Restart App")
    }
}
