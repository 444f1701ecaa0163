/*
 * Renders the header for one date group of transactions as a lazy-list item. It shows the group's
 * date in a large title on a full-width, surface-coloured background, followed by a full-width
 * divider. Only the map entry's key is read; its transaction list is not used here.
 */
package t9

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.lifecycle.AppColors
import app.callbacks2.AppDivider
import app.callbacks2.AppText
import app.callbacks2.AppTypographyLocals
import androidx.compose.foundation.layout.PaddingValues as ScreenInsets
import app.util.unionWithHorizontalInsets
import com.belmenix.app.entities.domain.Transaction
import compose.LocalAppDimens
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class TransactionDateHeader(
    private val padding: ScreenInsets,
    private val dateGroup: Map.Entry<LocalDate, List<Transaction>>,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(stickyHeader: LazyItemScope, composer: Composer, changed: Int) {
        // The background is set before both paddings, so the surface colour also fills the padded
        // area around the text. The divider starts again from the bare base modifier, so it takes
        // none of the header's padding.
        val content: @Composable () -> Unit = {
        val base: Modifier = Modifier.Companion
        val header = base
            .fillMaxWidth(1.0f)
            .background(AppColors.surface, RectangleShape)
            .padding(unionWithHorizontalInsets(padding, LocalAppDimens.current.screenPadding))
            .padding(vertical = LocalAppDimens.current.spacingSmall)

        AppText(
            text = dateGroup.key.format(
                DateTimeFormatter.ofPattern("dd.MM.yyyy"),
            ),
            style = AppTypographyLocals.current.titleLarge,
            modifier = header,
        )
        AppDivider(base.fillMaxWidth(1.0f), 1, AppColors.divider)
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
