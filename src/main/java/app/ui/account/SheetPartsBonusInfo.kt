/*
 * Lays out the bonus info sheet as a full-width column of title, gap, description, gap and an OK
 * button. The composable keeps no state: closing is left to whatever owns the sheet, through
 * onButtonClick.
 */
package app.ui.account

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.adaptive.textButton
import com.belmenix.app.R
import compose.LocalAppDimens

/**
 * The bonus info sheet's body: title, how the stepped bonus shown on the account's bonus card
 * works, and one button that closes the sheet.
 */
@Composable
fun BonusInfoSheet(
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val dimens = LocalAppDimens.current
    Column(modifier = modifier.fillMaxWidth()) {
        Text(
            text = stringResource(R.string.menu_Bonuses),
            style = MaterialTheme.typography.titleLarge
        )
        // The small text spacing ties the title to the description.
        Spacer(Modifier.height(dimens.textSpacing))
        Text(
            text = stringResource(R.string.bonus_info_description),
            style = MaterialTheme.typography.bodyMedium
        )
        // The larger content padding sets the button apart from the text.
        Spacer(Modifier.height(dimens.contentPadding))
        // The button fills the width and only calls onButtonClick.
        textButton(Modifier.fillMaxWidth(), stringResource(R.string.button_ok), onClick = onButtonClick)
    }
}
