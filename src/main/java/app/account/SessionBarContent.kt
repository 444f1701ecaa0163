package app.account

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.belmenix.app.R
import com.belmenix.app.entities.domain.CurrencyType
import com.belmenix.app.entities.domain.IwSession
import com.belmenix.app.entities.domain.Sport

/** The session bar's callbacks, handed through SessionBar unchanged. */
interface SessionCallbacks

/** The session bar's actions, handed through SessionBar unchanged. */
interface SessionActions

/** A sport category picked in the session bar. */
interface SportCategory

/**
 * The row inside SessionBar and SessionBackground: close, the title, deposit for a logged-in user,
 * and the account header (balance) or the guest login button.
 */
@Composable
fun SessionBarContent(
    type: CurrencyType?,
    session: IwSession,
    title: String,
    onLogin: (() -> Unit)?,
    onClose: (() -> Unit)?,
    reloadActivity: (() -> Unit)?,
    onLive: (() -> Unit)?,
    onDeposit: () -> Unit,
    onWithdraw: () -> Unit,
    onCategoryChange: ((SportCategory) -> Unit)?,
    onSportChange: ((Sport?) -> Unit)?,
    actions: SessionActions,
    callbacks: SessionCallbacks?,
) {
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = gap), verticalAlignment = Alignment.CenterVertically) {
        if (onClose != null) {
            TextButton(onClick = onClose) { Text(stringResource(R.string.close)) }
        }
        Text(text = title, modifier = Modifier.weight(1f))
        if (session.isAuthenticated) {
            TextButton(onClick = onDeposit) { Text(stringResource(R.string.deposit)) }
        }
        SessionHeader(session = session, mode = SessionMode.FULL, type = type ?: CurrencyType.TOTAL, onLogin = onLogin)
    }
}
