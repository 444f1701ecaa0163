/*
 * A lazy-list item that draws the footer header at full width, with a gap above it.
 */
package app.banner

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import compose.LocalAppDimens
import app.viewmodels.HomeViewModel.FooterData

class HeaderItem(
    private val content: FooterData
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {

        // The gap above the header is itemSpacing tall.
        Spacer(Modifier.height(LocalAppDimens.current.itemSpacing))
        FooterHeader(content, Modifier.fillMaxWidth())
    }
}
