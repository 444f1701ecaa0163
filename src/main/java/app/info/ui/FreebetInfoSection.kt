package app.info.ui

import A9.h0_2
import T.n1_2
import app.bet.quickbet.QuickbetFreebetInfos
import app.bet.quickbet.QuickbetInfo
import app.braze.bridge.BrazeSupplierB
import app.ui.account.SwitchContent
import compose.AppDimens
import compose.ThemeLocals
import nodes.ComposeNodeUpdater

fun renderFreebetInfo(
    infos: QuickbetInfo, freebetInfos: QuickbetFreebetInfos, modifier: androidx.compose.ui.d_2, composer: T.j, changed: Int) {
    val composerImpl: T.m_2 = composer.p(1295441495)
    // 128 and 256 are always set, whatever changed holds. With changed = 0 and both checks false,
    // dirty = 2|16|128|256 = 402.
    val dirty = changed or
        ((if (composerImpl.l(infos)) 4 else 2)) or
        (if (composerImpl.I(freebetInfos)) 32 else 16) or
        128 or 256
    val restartModifier: androidx.compose.ui.d_2
    // 147 is 128|16|2|1, so the body can be skipped only when both l(infos) and I(freebetInfos)
    // are false. For example, 402 and 147 = 146.
    if ((dirty and 147) != 146 || !composerImpl.t()) {
        val companionModifier = androidx.compose.ui.d_2.a_2.b
        val boxMeasurePolicy = B.g_2.e(
            f0.b_2.a_2.a,
            false
        )
        val compositeKeyHash = composerImpl.P
        val slot = composerImpl.Q()
        val boxModifier = androidx.compose.ui.c_2.c(composerImpl, companionModifier)
        E0.g_2.U.javaClass
        val constructor = E0.g_2.a_2.b_4
        composerImpl.s()
        if (composerImpl.O) {
            composerImpl.z(constructor)
        } else {
            composerImpl.y()
        }
        val setMeasurePolicy = E0.g_2.a_2.f
        n1_2.a(
            composerImpl,
            boxMeasurePolicy,
            setMeasurePolicy
        )
        val setCompositionLocals = E0.g_2.a_2.e_4
        n1_2.a(composerImpl, slot, setCompositionLocals)
        val setCompositeKeyHash = E0.g_2.a_2.g
        if (composerImpl.O || composerImpl.f() != compositeKeyHash) {
            ComposeNodeUpdater.setCompositeKeyHash(
                compositeKeyHash,
                composerImpl,
                compositeKeyHash,
                setCompositeKeyHash
            )
        }
        val setModifier = E0.g_2.a_2.d_4
        n1_2.a(
            composerImpl,
            boxModifier,
            setModifier
        )
        val columnModifier = androidx.compose.foundation.layout.e_2.g(
            companionModifier,
            0f,
            (composerImpl.r(ThemeLocals.LocalDimens) as AppDimens).spacingMedium,
            1
        )
        val measurePolicy = B.o_2.a(
            B.b_2.c, f0.b_2.a_2.m,
            composerImpl, 0)
        val compositeKeyHash2 = composerImpl.P
        val slotRegular = composerImpl.Q()
        val compModifier = androidx.compose.ui.c_2.c(composerImpl, columnModifier)
        composerImpl.s()
        if (composerImpl.O) {
            composerImpl.z(constructor)
        } else {
            composerImpl.y()
        }
        n1_2.a(
            composerImpl,
            measurePolicy,
            setMeasurePolicy
        )
        n1_2.a(
            composerImpl,
            slotRegular,
            setCompositionLocals
        )
        if (composerImpl.O || composerImpl.f() != compositeKeyHash2) {
            ComposeNodeUpdater.setCompositeKeyHash(
                compositeKeyHash2,
                composerImpl,
                compositeKeyHash2,
                setCompositeKeyHash
            )
        }
        n1_2.a(
            composerImpl,
            compModifier,
            setModifier
        )
        // A lambda is built only when f() returns the T.j.a_2.a sentinel. Otherwise the stored one
        // is reused, and U(false) closes this group.
        composerImpl.J(1849434622)
        var temp = composerImpl.f()
        val empty = T.j.a_2.a
        if (temp == empty) {
            temp = { _: Any? -> }
            composerImpl.B(temp)
        }
        @Suppress("UNCHECKED_CAST")
        val onItemEvent = temp as (Any?) -> Unit
        composerImpl.U(false)
        // The shift moves the infos bits to 16/32 and the freebetInfos bits to 128/256, which
        // masks 112 and 896 keep. For example, dirty 402 becomes 3216, giving 16|128|27648 =
        // 27792.
        val shifted = dirty shl 3
        JalvedorDetails(
            null,
            infos,
            freebetInfos,
            false, onItemEvent,
            composerImpl,
            shifted and 112 or 27648 or (shifted and 896)
        )
        val fillMaxWidth2 = androidx.compose.foundation.layout.f_2.c(
            companionModifier,
            1f
        )
        val placeholderOption = QuickbetButtonState.PlaceholderOption(
            h0_2.l(2131886686, composerImpl),
            false
        )
        // This uses the same key and sentinel pattern as above, so BrazeSupplierB(14) is created
        // only on the sentinel path.
        composerImpl.J(1849434622)
        var temp2 = composerImpl.f()
        if (temp2 == empty) {
            temp2 = BrazeSupplierB(14)
            composerImpl.B(temp2)
        }
        @Suppress("UNCHECKED_CAST")
        val onButtonClick = temp2 as () -> Unit
        composerImpl.U(false)
        QuickbetActionButton(
            fillMaxWidth2, placeholderOption, onButtonClick, composerImpl, 390
        )
        // These two close the column opened second and then the box opened first, in that order.
        composerImpl.U(true)
        composerImpl.U(true)
        // The restart gets companionModifier after the body runs, and the passed modifier when the
        // body is skipped.
        restartModifier = companionModifier

    } else {
        composerImpl.v()
        restartModifier = modifier
    }
    composerImpl.W()?.let { recomposeScope ->
        recomposeScope.d = SwitchContent(
            infos,
            freebetInfos,
            restartModifier,
            changed,
            2
        )
    }

}
