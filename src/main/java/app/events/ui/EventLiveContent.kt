package app.events.ui

import androidx.compose.ui.unit.sp
import B.A0_2
import B.l0_2

import app.sporticon.SportIconFactory
import app.bet.quickbet.QuickbetContainer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import com.belmenix.app.entities.domain.BetSelectData
import com.belmenix.app.entities.domain.EventItemData
import androidx.compose.ui.graphics.Color
import compose.AppDimens
import compose.LocalAppDimens
import app.lifecycle.AppColors
import app.sporticon.EventIcon

/**
 * Builds a row with an optional play icon, then either the compact EventItemRow or the full-width
 * EventBetSections.
 */
class EventLiveContent(
    @JvmField val eventItem: EventItemData,
    @JvmField val compact: Boolean,
    @JvmField val showBetSelect: Boolean,
    @JvmField val enabled: Boolean,
    @JvmField val betSelection: QuickbetContainer,
    @JvmField val onBetSelect: (BetSelectData) -> Unit,
) : (androidx.compose.foundation.layout.RowScope, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(
        scope: androidx.compose.foundation.layout.RowScope,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        // This is the same check as in the other content lambdas, written the other way round: the
        // body runs in the else branch.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val centerVertically = androidx.compose.ui.Alignment.CenterVertically
            val modifier = Modifier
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

            composer.startReplaceGroup(416795943)
            // The play icon and the spacingSmall-sized l0_2.a after it appear only for events with
            // a live stream, so the bet content starts further right then.
            if (eventItem.hasLiveStream) {
                val iconSize = 16.sp
                val playIcon = SportIconFactory.fromIconName("styles-button-play")
                EventIcon(null, iconSize, playIcon, Color(AppColors.textSecondary), null, composer, 3120, 17)
                l0_2.a(
                    composer,
                    androidx.compose.foundation.layout.f_2.p(
                        modifier,
                        (composer.consume(LocalAppDimens) as AppDimens).spacingSmall,
                    ),
                )
            }
            composer.endReplaceGroup()

            // Each branch has its own J key, and only the non-compact branch gets full width.
            if (compact) {
                composer.startReplaceGroup(36188925)
                EventItemRow(eventItem, showBetSelect, modifier, enabled, betSelection, onBetSelect, composer, 384)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(36662481)
                EventBetSections(
                    eventItem,
                    showBetSelect,
                    androidx.compose.foundation.layout.f_2.c(modifier, 1.0f),
                    enabled,
                    betSelection,
                    onBetSelect,
                    composer,
                    384,
                )
                composer.endReplaceGroup()
            }
            // Pairs with composer.s() above, which opened the row.
            composer.endNode()
        }
    }
}
