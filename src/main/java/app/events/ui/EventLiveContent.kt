package app.events.ui

import A9.h0_2
import B.A0_2
import B.l0_2
import B.u0_2
import D7.SportIconFactory
import I7.QuickbetContainer
import T.n1_2
import androidx.compose.ui.Modifier
import com.belmenix.app.entities.domain.BetSelectData
import com.belmenix.app.entities.domain.EventItemData
import m0.E_2
import compose.AppDimens
import compose.ThemeSection
import app.lifecycle.AppColors
import z8.EventIcon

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
) : (B.r_2, T.j, Int) -> Unit {
    override fun invoke(
        scope: B.r_2,
        composer: T.j,
        changed: Int,
    ) {
        // This is the same check as in the other content lambdas, written the other way round: the
        // body runs in the else branch.
        if ((changed and 0x11) == 16 && composer.t()) {
            composer.v()
        } else {
            val centerVertically = f0.b_2.a_2.k
            val modifier = Modifier
            val measurePolicy = u0_2.b(B.b_2.a, centerVertically, composer, 48)
            val keyHash = composer.C()
            val localMap = composer.x()
            val materializedModifier = androidx.compose.ui.c_2.c(composer, modifier)
            val nodeFactory = E0.g_2.a_2.b_4
            if (composer.u() == null) {
                E.l_2.h()
                throw NullPointerException()
            }
            composer.s()
            if (composer.m()) {
                composer.z(nodeFactory)
            } else {
                composer.y()
            }
            n1_2.a(composer, measurePolicy, E0.g_2.a_2.f)
            n1_2.a(composer, localMap, E0.g_2.a_2.e_4)
            val setKeyHash = E0.g_2.a_2.g
            if (composer.m() || composer.f() != keyHash) {
                A0_2.e(keyHash, composer, keyHash, setKeyHash)
            }
            n1_2.a(composer, materializedModifier, E0.g_2.a_2.d_4)

            composer.J(416795943)
            // The play icon and the spacingSmall-sized l0_2.a after it appear only for events with
            // a live stream, so the bet content starts further right then.
            if (eventItem.hasLiveStream) {
                val iconSize = h0_2.g(16)
                val playIcon = SportIconFactory.fromIconName("styles-button-play")
                EventIcon(null, iconSize, playIcon, E_2(AppColors.textSecondary), null, composer, 3120, 17)
                l0_2.a(
                    composer,
                    androidx.compose.foundation.layout.f_2.p(
                        modifier,
                        (composer.r(ThemeSection.dimens) as AppDimens).spacingSmall,
                    ),
                )
            }
            composer.A()

            // Each branch has its own J key, and only the non-compact branch gets full width.
            if (compact) {
                composer.J(36188925)
                EventItemRow(eventItem, showBetSelect, modifier, enabled, betSelection, onBetSelect, composer, 384)
                composer.A()
            } else {
                composer.J(36662481)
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
                composer.A()
            }
            // Pairs with composer.s() above, which opened the row.
            composer.G()
        }
    }
}
