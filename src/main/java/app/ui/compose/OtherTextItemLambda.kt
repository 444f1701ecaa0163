/*
 * Draws the closed-tickets section header as a list item, with spacing taken from the shared
 * dimensions.
 */
package app.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.adaptive.TitleText
import app.util.unionWithHorizontalInsets
import compose.AppDimens
import com.belmenix.app.R

class OtherTextItemLambda(private val style: PaddingValues) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Vertical padding is applied first, as the outer layer; the inner horizontal padding
        // comes from combining style with the standard horizontal padding.
        val modifier = Modifier
            .padding(vertical = AppDimens.current.verticalPadding)
            .padding(unionWithHorizontalInsets(style, AppDimens.current.horizontalPadding))

        TitleText(
            text = stringResource(R.string.closed_tickets),
            modifier = modifier
        )
    }
}
