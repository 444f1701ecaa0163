package app.info.ui

import A9.h0_2
import Q.a7_2
import Q.b7_2
import Q.x6_2
import T.n1_2
import androidx.compose.foundation.layout.HorizontalAlignElement
import app.bet.quickbet.QuickbetFreebetInfos
import app.bet.quickbet.QuickbetInfo
import app.deferred.calls.DeferredPayloadRunner
import app.events.ViewModelUtils
import compose.AppDimens
import compose.ThemeLocals
import nodes.ComposeNodeUpdater

fun renderQuickbetInfo(
    quickbetInfo: QuickbetInfo,
    freebetInfos: QuickbetFreebetInfos,
    modifier: androidx.compose.ui.d_2,
    onEvent: (Any?) -> Unit,
    composer: T.j,
    changed: Int) {

    val composerImpl: T.m_2 = composer.p(208163628)

    // onEvent adds 2048 or 1024. With all checks false and changed = 0, i1 = 2|16|128|256|1024 =
    // 1426.
    val i1 = changed or
            ((if (composerImpl.l(quickbetInfo)) 4 else 2)) or
            (if (composerImpl.I(freebetInfos)) 32 else 16) or
            128 or 256 or (if (composerImpl.l(onEvent)) 2048 else 1024)

    val restartModifier: androidx.compose.ui.d_2
    // 1171 is 1024|128|16|2|1, so skipping also needs l(onEvent) to be false. For example, 1426
    // and 1171 = 1170.
    if ((i1 and 1171) != 1170 || !composerImpl.t()) {
        val companionModifier = androidx.compose.ui.d_2.a_2.b
        val measurePolicy = B.g_2.e(f0.b_2.a_2.a, false)
        val compositeKeyHash = composerImpl.P
        val slotTable = composerImpl.Q()
        val composedModifier = androidx.compose.ui.c_2.c(composerImpl, companionModifier)

        E0.g_2.U.javaClass
        val factory = E0.g_2.a_2.b_4
        composerImpl.s()
        if (composerImpl.O) {
            composerImpl.z(factory)
        } else {
            composerImpl.y()
        }

        val setMeasurePolicy = E0.g_2.a_2.f
        n1_2.a(composerImpl, measurePolicy, setMeasurePolicy)
        val setCompositionLocals = E0.g_2.a_2.e_4
        n1_2.a(composerImpl, slotTable, setCompositionLocals)
        val setCompositeKeyHash = E0.g_2.a_2.g
        if (composerImpl.O || composerImpl.f() != compositeKeyHash) {
            ComposeNodeUpdater.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        val setModifier = E0.g_2.a_2.d_4
        n1_2.a(composerImpl, composedModifier, setModifier)

        val boxScope = androidx.compose.foundation.layout.b_2.a
        // i1 shl 6 moves the onEvent bit 2048 to 131072, which falls inside mask 0x70000. The shl
        // 3 terms carry the quickbetInfo and freebetInfos bits.
        val shifted = i1 shl 3
        QuickbetPanel(null, quickbetInfo, freebetInfos, true, false, onEvent, composerImpl,
            shifted and 0x380 or (shifted and 0x70 or 0x6c00) or (i1 shl 6 and 0x70000), 1)

        // The column is emitted after QuickbetPanel within the same outer box, and it is placed
        // with f0.b_2.a_2.e.
        val alignedModifier = boxScope.a(companionModifier, f0.b_2.a_2.e)
        val innerMeasurePolicy = B.o_2.a(B.b_2.c, f0.b_2.a_2.m, composerImpl, 0)
        val compositeKeyHash2 = composerImpl.P
        val innerSlot = composerImpl.Q()
        val innerModifier = androidx.compose.ui.c_2.c(composerImpl, alignedModifier)

        composerImpl.s()
        if (composerImpl.O) {
            composerImpl.z(factory)
        } else {
            composerImpl.y()
        }

        n1_2.a(composerImpl, innerMeasurePolicy, setMeasurePolicy)
        n1_2.a(composerImpl, innerSlot, setCompositionLocals)
        if (composerImpl.O || composerImpl.f() != compositeKeyHash2) {
            ComposeNodeUpdater.setCompositeKeyHash(compositeKeyHash2, composerImpl, compositeKeyHash2, setCompositeKeyHash)
        }
        n1_2.a(composerImpl, innerModifier, setModifier)

        val compositionResult = d3.B_2.c(d3.r_2(2131820549), composerImpl)
        val loopingAnimation = ViewModelUtils.rememberLoopingAnimation(
            compositionResult.value as Z2.d_2,
            null, 1.5f, Int.MAX_VALUE, composerImpl, 926)
        val animationVal = compositionResult.value as Z2.d_2

        composerImpl.J(5004770)
        // progress is rebuilt whenever I(loopingAnimation) is true or the slot holds the sentinel,
        // so a new loopingAnimation never keeps a stale DeferredPayloadRunner.
        val invalid = composerImpl.I(loopingAnimation)

        var temp = composerImpl.f()
        if (invalid || temp == T.j.a_2.a) {
            temp = DeferredPayloadRunner(loopingAnimation, 7)
            composerImpl.B(temp)
        }
        @Suppress("UNCHECKED_CAST")
        val progress = temp as () -> Float
        composerImpl.U(false)

        d3.h_2.b(
            animationVal, progress,
            androidx.compose.foundation.layout.f_2.c(
                companionModifier, 0.5f
            ).j(HorizontalAlignElement(f0.b_2.a_2.n)),
            false, false, false, false, null, false, null, null, C0.j.a_2.a, false, false, null, null, false, composerImpl, 0, 48, 129016)

        val dimensLocal = ThemeLocals.LocalDimens
        x6_2.b(h0_2.l(2131886696, composerImpl),
            androidx.compose.foundation.layout.e_2.g(
                androidx.compose.foundation.layout.e_2.i(
                    androidx.compose.foundation.layout.f_2.c(companionModifier, 1f),
                    0f,
                    (composerImpl.r(dimensLocal) as AppDimens).spacingLarge,
                    0f,
                    0f,
                    13),
                (composerImpl.r(dimensLocal) as AppDimens).spacingMedium, 0f, 2),

            0L, 0L, null, null, null, 0L, null, Y0.h_2(3), 0L, 0, false, 0, 0,
            (composerImpl.r(b7_2.a_5) as a7_2).j, composerImpl, 0, 0, 65020)

        // Closes the inner column first, then the outer box.
        composerImpl.U(true)
        composerImpl.U(true)
        restartModifier = companionModifier

    } else {
        composerImpl.v()
        restartModifier = modifier
    }

    // The restart receives the original changed and the restartModifier chosen above.
    composerImpl.W()?.let { recomposer ->
        recomposer.d = ScrollableRow(quickbetInfo, freebetInfos, restartModifier, onEvent, changed)
    }
}
