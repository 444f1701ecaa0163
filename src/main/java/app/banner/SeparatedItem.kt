/*
 * A lazy-list item that draws a 1dp full-width divider and then a footer text section with the
 * title and text of the given TextSection.
 */
package app.banner

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.footer.FooterItem.TextSection
import app.lifecycle.AppColors

class SeparatedItem(
    private val content: TextSection
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {

        // The divider uses AppColors.divider and sits before the section, so it separates this
        // section from whatever comes above it.
        HorizontalDivider(Modifier.fillMaxWidth(), thickness = 1.dp, color = AppColors.divider)
        FooterTextSection(content.title, content.text, Modifier.fillMaxWidth())
    }
}
