/*
 * Renders a language picker from a LanguageSelectionViewState: a header, then a lazy list with one
 * clickable row per available language, showing a flag, the display name and, for the selected
 * language, a checkmark. Rows hold no state of their own. Tapping a row sends
 * LanguageEvent.LanguageSelected with that row's language info through onViewEvent, and the
 * selection changes only when the caller supplies a new state. ErrorButton wraps the content,
 * receives the state's error and loading values, and forwards its click events to the same
 * callback. Horizontal safe-drawing insets are computed once and shared by the header and every
 * row.
 */
package app.ui.language

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.adaptive.ErrorButton
import app.adaptive.ScaffoldBackground
import app.adaptive.ScreenHeader
import app.events.LanguageEvent
import app.events.ScreenEvent
import app.sporticon.SportIconFactory
import app.lifecycle.AppColors
import compose.LocalAppDimens
import app.sporticon.EventIcon
import app.ui.text.nonScaled
import app.adaptive.plusHorizontal
import app.viewmodels.LanguageSelectionViewModel.LanguageSelectionViewState

/**
 * The caller's modifier is applied only to the outer ErrorButton. Every inner layout starts its
 * own Modifier chain, so the caller's sizing or padding never reaches the rows.
 */
@Composable
fun LanguageList(
    state: LanguageSelectionViewState,
    modifier: Modifier,
    onViewEvent: (ScreenEvent) -> Unit
) {
    ErrorButton(
        onErrorButtonClick = { onViewEvent(it) },
        modifier = modifier,
        uiError = state.uiError,
        isLoading = state.isLoading,
        content = {
            Column(modifier = Modifier.fillMaxSize()) {
                // Only the left and right safe-drawing insets are kept, so top and bottom system
                // bars add no padding here. Reusing one PaddingValues for the header and the rows
                // keeps their horizontal edges aligned.
                val insetsPadding = WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal).asPaddingValues()
                ScreenHeader(
                    title = stringResource(2131886420),
                    subtitle = stringResource(2131886419),
                    contentPadding = insetsPadding
                )
                LazyColumn(modifier = Modifier.padding(top = 16.dp)) {
                    // The list is read once into a local, so the last-index check below compares
                    // against the same list that itemsIndexed iterates.
                    val languages = state.availableLanguages
                    // Each item draws a divider above its row, and the last item adds one more
                    // below. With 3 languages the rows therefore carry 4 dividers. With no
                    // languages there are no rows or dividers, and only the trailing background
                    // item remains.
                    itemsIndexed(languages) { index, languageInfo ->
                        HorizontalDivider(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = LocalAppDimens.current.horizontalPadding),
                            thickness = 1.dp,
                            color = AppColors.divider
                        )
                        // The whole row width is clickable. The padding is applied after
                        // clickable, so the padded area stays inside the touch target. It combines
                        // the horizontal insets with itemPadding through plusHorizontal.
                        ConstraintLayout(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { onViewEvent(LanguageEvent.LanguageSelected(languageInfo)) }
                                .padding(insetsPadding.plusHorizontal(LocalAppDimens.current.itemPadding))
                        ) {
                            // The check reference is created for every row but is constrained only
                            // when the checkmark is drawn.
                            val (flag, name, check) = createRefs()
                            // Flag drawable for the language's country code, 0 when there is none
                            val flagRes = when (languageInfo.flag?.lowercase()) {
                                "at" -> 2131231072
                                "ch" -> 2131231073
                                "cs" -> 2131231074
                                "de" -> 2131231075
                                "el" -> 2131231076
                                "en" -> 2131231077
                                "es" -> 2131231078
                                "fr" -> 2131231079
                                "gr" -> 2131231076
                                "hr" -> 2131231080
                                "it" -> 2131231081
                                "pt" -> 2131231082
                                "se" -> 2131231083
                                "sv" -> 2131231083
                                "tr" -> 2131231084
                                "uk" -> 2131231085
                                else -> 0
                            }
                            // When no drawable matches, a transparent ColorPainter still takes up
                            // the flag's width and height. Names in every row therefore start at
                            // the same offset, whether or not a flag exists. Several codes share
                            // one drawable, such as "el" with "gr" and "se" with "sv".
                            Image(
                                painter = if (flagRes != 0) painterResource(flagRes) else ColorPainter(Color.Transparent),
                                contentDescription = "",
                                modifier = Modifier
                                    .width(LocalAppDimens.current.flagWidth)
                                    .height(LocalAppDimens.current.flagHeight)
                                    .constrainAs(flag) {
                                        start.linkTo(parent.start)
                                        // The flag links its top and bottom to the name's edges,
                                        // so it is centred on the text line, not on the whole row.
                                        top.linkTo(name.top)
                                        bottom.linkTo(name.bottom)
                                    }
                            )
                            Text(
                                text = languageInfo.displayName,
                                modifier = Modifier.constrainAs(name) {
                                    // The name sits 8 dp after the flag, and the flag takes its
                                    // vertical position from this text.
                                    start.linkTo(flag.end, margin = 8.dp)
                                },
                                color = AppColors.textPrimary,
                                style = MaterialTheme.typography.bodyMedium
                            )
                            // Checkmark next to the currently selected language
                            if (state.selectedLanguage?.cultureName == languageInfo.cultureName) {
                                // A row counts as selected when its cultureName equals that of the
                                // selected language, so only that field has to agree.
                                EventIcon(
                                    modifier = Modifier.constrainAs(check) {
                                        // The checkmark is pinned to the row's end and centred
                                        // vertically on the full row height. Its size is 18 passed
                                        // through nonScaled.
                                        end.linkTo(parent.end)
                                        top.linkTo(parent.top)
                                        bottom.linkTo(parent.bottom)
                                    },
                                    size = 18.sp.nonScaled(),
                                    icon = SportIconFactory.fromIconName("styles-checkmark"),
                                    tint = AppColors.positive,
                                    style = TextStyle(fontWeight = FontWeight.Bold)
                                )
                            }
                        }
                        // Closing divider below the last language
                        if (index == languages.lastIndex) {
                            HorizontalDivider(
                                modifier = Modifier.fillMaxWidth().padding(horizontal = LocalAppDimens.current.horizontalPadding),
                                thickness = 1.dp,
                                color = AppColors.divider
                            )
                        }
                    }
                    // ScaffoldBackground is added as one final item after all the rows, so it
                    // scrolls with the list and is present even when there are no languages.
                    item { ScaffoldBackground() }
                }
            }
        }
    )
}
