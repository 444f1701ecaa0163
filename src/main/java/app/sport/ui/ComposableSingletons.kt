/*
 * Holds two composable lambdas, each created once and shared by every caller. One is a full-width
 * one-dp divider for lazy list items, which LeagueSectionContent places between a league's events
 * and its odds-boost row. The other is a Text showing a string resource.
 */
package app.sport.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lifecycle.AppColors
import androidx.compose.ui.res.stringResource

object ComposableSingletons {
    val dividerItem: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider(
            Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = AppColors.divider,
        )
    }

    val resourceText: @Composable () -> Unit = {
        Text(stringResource(2131886810))
    }
}
