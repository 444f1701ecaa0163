package app.events.ui

import androidx.compose.ui.unit.sp
import B.A0_2

import app.sporticon.IconResource
import app.sporticon.SportIconFactory

import androidx.compose.material3.Typography
import Q.b7_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Updater
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.ui.Modifier
import com.belmenix.app.entities.domain.EventItemData
import com.belmenix.app.entities.domain.Sport
import androidx.compose.ui.graphics.Color
import compose.AppDimens
import compose.LocalAppDimens
import app.raltaren.scaledTextSize
import app.lifecycle.AppColors
import app.sporticon.EventIcon

/**
 * Renders an event's team-name lines, an optional sport-icon and league row, a time and status
 * line, and an optional info banner, all taken from the three constructor values.
 */
class EventTeamsContent(
    @JvmField val eventItem: EventItemData,
    @JvmField val displayOptions: ShowConfiguration,
    @JvmField val showInfo: Boolean,
) : (androidx.compose.foundation.layout.RowScope, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(
        scope: androidx.compose.foundation.layout.RowScope,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        // The body runs unless the 0x11 bits of changed equal 16 and composer.t() is true; in that
        // case only composer.v() is called.
        if ((changed and 0x11) != 16 || !composer.skipping) {
            val modifier = Modifier

            // Event title (team names)
            composer.startReplaceGroup(715941164)
            // Each entry of teamNameLines becomes its own text line, so an empty list gives no
            // title at all.
            for (line in eventItem.teamNameLines) {
                Text(
                    line,
                    androidx.compose.foundation.layout.e_2.i(
                        androidx.compose.foundation.layout.f_2.c(modifier, 1.0f),
                        0.0f,
                        0.0f,
                        (composer.consume(LocalAppDimens) as AppDimens).spacingMedium,
                        0.0f,
                        11,
                    ),
                    AppColors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                    (composer.consume(b7_2.a_5) as Typography).i, composer, 384, 3120, 55288,
                )
            }
            composer.endReplaceGroup()

            // Sport icon and league row
            composer.startReplaceGroup(715958205)
            val options = displayOptions
            val showSportIcon = options.showSportIcon
            val centerVertically = androidx.compose.ui.Alignment.CenterVertically
            val showLeague = options.showLeague
            // The row exists only when the icon or the league is enabled. The J/A pair around it
            // still runs when it is skipped, so the calls stay balanced on both paths.
            if (showSportIcon || showLeague) {
                val rowModifier = androidx.compose.foundation.layout.f_2.c(modifier, 1.0f)
                val measurePolicy = androidx.compose.foundation.layout.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, centerVertically, composer, 48)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materializedModifier = androidx.compose.ui.materializeModifier(composer, rowModifier)
                val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
                // composer.u() must not be null before the row is built. On null, E.l_2.h() is
                // called and a NullPointerException follows.
                if (composer.applier == null) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                n1_2.a(composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                n1_2.a(composer, localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                // A0_2.e runs when composer.m() is true or when the stored value no longer equals
                // keyHash.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    A0_2.e(keyHash, composer, keyHash, setKeyHash)
                }
                n1_2.a(composer, materializedModifier, androidx.compose.ui.node.ComposeUiNode.SetModifier)

                composer.startReplaceGroup(-1768925331)
                // This reads the same flag as showSportIcon above, so both checks always agree.
                if (options.showSportIcon) {
                    val iconModifier =
                        androidx.compose.foundation.layout.f_2.l(
                            androidx.compose.foundation.layout.e_2.i(
                                modifier,
                                0.0f,
                                0.0f,
                                (composer.consume(LocalAppDimens) as AppDimens).spacingSmall,
                                0.0f,
                                11,
                            ),
                            13,
                        ).then(VerticalAlignElement())
                    val iconSize = scaledTextSize(12.sp, composer)
                    val sportId = eventItem.sportId
                    // Remembered per sport id
                    composer.startReplaceGroup(5004770)
                    // The icon is rebuilt only when sportId changes or when the stored slot still
                    // holds T.j.a_2.a. Otherwise SportIconFactory.forSport would run on every
                    // pass.
                    val sportChanged = composer.changedInstance(sportId)
                    var remembered = composer.rememberedValue()
                    if (sportChanged || remembered === androidx.compose.runtime.Composer.Empty) {
                        remembered = SportIconFactory.forSport(Sport(eventItem.sportId))
                        composer.updateRememberedValue(remembered)
                    }
                    val sportIcon = remembered as IconResource
                    composer.endReplaceGroup()
                    EventIcon(iconModifier, iconSize, sportIcon, Color(AppColors.textSecondary), null, composer, 3072, 16)
                }
                composer.endReplaceGroup()

                composer.startReplaceGroup(-1768903045)
                if (showLeague) {
                    // The weight is the constant 1.0f, so this never throws and the clamp keeps
                    // 1.0f. The league text takes the row width left beside the icon.
                    if (!(1.0f > 0.0)) {
                        val message = "invalid weight ${1.0f}; must be greater than zero"
                        throw IllegalArgumentException(message.toString())
                    }
                    val element = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                    Text(
                        eventItem.league, element, AppColors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 2,
                        false, 1, 0, (composer.consume(b7_2.a_5) as Typography).l, composer, 384, 3120, 55288,
                    )
                }
                composer.endReplaceGroup()
                // Pairs with composer.s() above, which opened the row.
                composer.endNode()
            }
            composer.endReplaceGroup()

            // Game time and status
            val measurePolicy = androidx.compose.foundation.layout.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, centerVertically, composer, 48)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = androidx.compose.ui.materializeModifier(composer, modifier)
            val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
            if (composer.applier == null) {
                androidx.compose.runtime.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            n1_2.a(composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
            n1_2.a(composer, localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                A0_2.e(keyHash, composer, keyHash, setKeyHash)
            }
            n1_2.a(composer, materializedModifier, androidx.compose.ui.node.ComposeUiNode.SetModifier)

            // Example: a live event with the label on, gameTime "45'" and status "2:1" reads "LIVE
            // 45' (2:1)". A non-live event shows only "2:1".
            val builder = androidx.compose.ui.text.AnnotatedString.Builder()
            val live = eventItem.isLive
            val text = builder.a
            if (live) {
                val showLiveLabel = options.showLiveLabel
                if (showLiveLabel) {
                    val styleIndex =
                        builder.d(
                            androidx.compose.ui.text.SpanStyle(
                                AppColors.negative, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                                null, 65534,
                            ),
                        )
                    // builder.c(styleIndex) runs even if the append fails, so every builder.d has
                    // a matching close.
                    try {
                        text.append("LIVE ")
                    } finally {
                        builder.c(styleIndex)
                    }
                }
                if (!eventItem.gameTime.isBlank()) {
                    // The game time uses the LIVE label's color only when that label is shown.
                    // Otherwise it uses the secondary color.
                    val color = if (showLiveLabel) AppColors.negative else AppColors.textSecondary
                    val styleIndex =
                        builder.d(
                            androidx.compose.ui.text.SpanStyle(color, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534),
                        )
                    try {
                        text.append(eventItem.gameTime + " ")
                    } finally {
                        builder.c(styleIndex)
                    }
                }
            }
            // isLive is read again here and gives the same answer as live above.
            if (eventItem.isLive) {
                text.append("(" + eventItem.gameStatus + ")")
            } else {
                text.append(eventItem.gameStatus)
            }
            Text(
                builder.e(), modifier, AppColors.textSecondary, 0L, 0L, 0L, 2, false, 1, 0, null, null,
                (composer.consume(b7_2.a_5) as Typography).l, composer, 432, 3120, 120824,
            )

            // Optional info banner
            val info = eventItem.info
            composer.startReplaceGroup(-808856524)
            // A null info never reaches InfoBanner, and text rejected by Ib.t_2.I is dropped even
            // when showInfo is true.
            if (showInfo && info != null && !info.isBlank()) {
                InfoBanner(null, info, composer, 0)
            }
            composer.endReplaceGroup()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
