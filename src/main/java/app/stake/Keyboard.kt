/*
 * Draws the stake keypad. Keyboard lays the keys in a four-column lazy grid whose content comes
 * from KeyGridContent, and each cell becomes a KeyButton. KeyLabel fills each button with
 * locale-formatted text or, for Backspace, a delete icon. A click goes from the button through
 * KeyClickAction to onKeyClick with the pressed key.
 */
package app.stake

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lifecycle.AppColors
import app.util.TypefaceResolver
import compose.AppDimens
import app.sporticon.SportIconFactory
import kotlinx.collections.immutable.ImmutableList
import app.raltaren.pixelsToDp
import app.sporticon.EventIcon

@Composable
fun Keyboard(
    keys: ImmutableList<Key>,
    onKeyClick: (Key) -> Unit,
    modifier: Modifier = Modifier
)
{
    LazyVerticalGrid(
        modifier = modifier,
        columns = GridCells.Fixed(4),
        horizontalArrangement = Arrangement.spacedBy(AppDimens.current.spacing),
        verticalArrangement = Arrangement.spacedBy(AppDimens.current.spacing),
        content = remember(keys, onKeyClick) {
            KeyGridContent(
                keys,
                onKeyClick
            )
        }
    )
}

@Composable
fun KeyLabel(
    key: Key,
    modifier: Modifier = Modifier
)
{
    // No else branch is needed, because every Key is either a LocalizedKey or Backspace.
    when (key)
    {
        is Key.LocalizedKey ->
        {
            Text(
                key.label(TypefaceResolver.getDefaultLocale()),
                modifier = modifier,
                color = AppColors.keyContent,
                fontWeight = FontWeight.ExtraBold,
                style = MaterialTheme.typography.headlineSmall
            )
        }

        is Key.Backspace ->
        {
            EventIcon(
                modifier = modifier,
                size = pixelsToDp(24.sp),
                icon = SportIconFactory.fromIconName("styles-delete-key"),
                tint = AppColors.keyContent
            )
        }
    }
}

@Composable
fun KeyButton(
    key: Key,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
)
{
    // FixedValue keys get their own background and no border, which sets them apart from digit,
    // separator and backspace keys.
    val isFixed = key is Key.FixedValue

    Box(
        modifier = modifier
            .height(60.dp)
            .background(
                shape = RoundedCornerShape(2),
                color = if (isFixed) AppColors.fixedKeyBackground else AppColors.keyBackground
            )
            .border(
                width = if (isFixed) 0.dp else 1.dp,
                color = AppColors.keyBorder,
                shape = RectangleShape
            )
            .clickable(
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    )
    {
        KeyLabel(
            key = key
        )
    }
}
