/*
 * A lazy-list item that renders each footer disclaimer as HTML text on the app background, one
 * HtmlText per string in order.
 */
package app.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import compose.LocalAppDimens
import app.viewmodels.HomeViewModel.FooterData
import app.lifecycle.AppColors

class HtmlListItem(
    private val content: FooterData
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {

        // An empty disclaimers list draws nothing; entries get top and side padding but none at
        // the bottom, so the gap between them comes from the top padding only.
        content.disclaimers.forEach { html ->
            HtmlText(
                html,
                Modifier
                    .background(AppColors.background)
                    .fillMaxWidth()
                    .padding(top = LocalAppDimens.current.contentPadding)
                    .padding(horizontal = LocalAppDimens.current.contentPadding)
            )
        }
    }
}
