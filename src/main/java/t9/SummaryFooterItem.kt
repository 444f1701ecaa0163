/*
 * Renders a centred disclaimer block as a lazy-list item: a large title followed by
 * footnote-styled body text, both read from string resources and stretched to full width. Each
 * text is padded by the result of unionWithHorizontalInsets(padding, 48.dp), so the title and the
 * body share the same margins. The title sits 48 dp below whatever comes before it, and the body
 * sits 16 dp below the title.
 */
package t9

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belmenix.app.R
import app.callbacks2.AppText
import app.callbacks2.AppTypographyLocals
import androidx.compose.foundation.layout.PaddingValues as ScreenInsets
import app.util.unionWithHorizontalInsets

class SummaryFooterItem(
    private val padding: ScreenInsets,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Top padding is applied before the combined padding, and chained paddings add up, so the
        // 48 dp and 16 dp gaps come on top of any top inset in the combined value.
        val content: @Composable () -> Unit = {
        AppText(
            text = stringResource(R.string.transaction_summary_disclaimer_title),
            modifier = Modifier.Companion
                .fillMaxWidth()
                .padding(top = 48.dp)
                .padding(
                    unionWithHorizontalInsets(
                        padding,
                        48.dp,
                    ),
                ),
            textAlign = TextAlign.Center,
            style = AppTypographyLocals.current.titleLarge,
        )
        AppText(
            text = stringResource(R.string.transaction_summary_disclaimer_text),
            modifier = Modifier.Companion
                .fillMaxWidth()
                .padding(top = 16.dp)
                .padding(
                    unionWithHorizontalInsets(
                        padding,
                        48.dp,
                    ),
                ),
            textAlign = TextAlign.Center,
            style = AppTypographyLocals.current.footnote,
        )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
