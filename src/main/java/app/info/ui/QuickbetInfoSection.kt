package app.info.ui

import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Typography
import Q.b7_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Updater
import androidx.compose.foundation.layout.HorizontalAlignElement
import app.bet.quickbet.QuickbetFreebetInfos
import app.bet.quickbet.QuickbetInfo
import app.events.ViewModelUtils
import compose.AppDimens
import compose.LocalAppDimens
import nodes.ComposeNodeUpdater

fun renderQuickbetInfo(
    quickbetInfo: QuickbetInfo,
    freebetInfos: QuickbetFreebetInfos,
    modifier: androidx.compose.ui.Modifier,
    onEvent: (Any?) -> Unit,
    composer: androidx.compose.runtime.Composer,
    changed: Int) {

    val composerImpl: androidx.compose.runtime.Composer = composer.startRestartGroup(208163628)

    // onEvent adds 2048 or 1024. With all checks false and changed = 0, i1 = 2|16|128|256|1024 =
    // 1426.
    val i1 = changed or
            ((if (composerImpl.changed(quickbetInfo)) 4 else 2)) or
            (if (composerImpl.changed(freebetInfos)) 32 else 16) or
            128 or 256 or (if (composerImpl.changed(onEvent)) 2048 else 1024)

    val restartModifier: androidx.compose.ui.Modifier
    // 1171 is 1024|128|16|2|1, so skipping also needs l(onEvent) to be false. For example, 1426
    // and 1171 = 1170.
    if ((i1 and 1171) != 1170 || !composerImpl.skipping) {
        val companionModifier = androidx.compose.ui.Modifier
        val measurePolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
        val compositeKeyHash = composerImpl.compoundKeyHash
        val slotTable = composerImpl.currentCompositionLocalMap
        val composedModifier = androidx.compose.ui.materializeModifier(composerImpl, companionModifier)

        androidx.compose.ui.node.ComposeUiNode.Companion.javaClass
        val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }

        val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
        n1_2.a(composerImpl, measurePolicy, setMeasurePolicy)
        val setCompositionLocals = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
        n1_2.a(composerImpl, slotTable, setCompositionLocals)
        val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            ComposeNodeUpdater.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        val setModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
        n1_2.a(composerImpl, composedModifier, setModifier)

        val boxScope = androidx.compose.foundation.layout.b_2.a
        // i1 shl 6 moves the onEvent bit 2048 to 131072, which falls inside mask 0x70000. The shl
        // 3 terms carry the quickbetInfo and freebetInfos bits.
        val shifted = i1 shl 3
        QuickbetPanel(null, quickbetInfo, freebetInfos, true, false, onEvent, composerImpl,
            shifted and 0x380 or (shifted and 0x70 or 0x6c00) or (i1 shl 6 and 0x70000), 1)

        // The column is emitted after QuickbetPanel within the same outer box, and it is placed
        // with androidx.compose.ui.Alignment.Center.
        val alignedModifier = boxScope.a(companionModifier, androidx.compose.ui.Alignment.Center)
        val innerMeasurePolicy = androidx.compose.foundation.layout.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composerImpl, 0)
        val compositeKeyHash2 = composerImpl.compoundKeyHash
        val innerSlot = composerImpl.currentCompositionLocalMap
        val innerModifier = androidx.compose.ui.materializeModifier(composerImpl, alignedModifier)

        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }

        n1_2.a(composerImpl, innerMeasurePolicy, setMeasurePolicy)
        n1_2.a(composerImpl, innerSlot, setCompositionLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash2) {
            ComposeNodeUpdater.setCompositeKeyHash(compositeKeyHash2, composerImpl, compositeKeyHash2, setCompositeKeyHash)
        }
        n1_2.a(composerImpl, innerModifier, setModifier)

        val compositionResult = com.airbnb.lottie.compose.rememberLottieComposition(com.airbnb.lottie.compose.LottieCompositionSpec.RawRes(2131820549))
        val loopingAnimation = ViewModelUtils.rememberLoopingAnimation(
            compositionResult.value as com.airbnb.lottie.LottieComposition,
            null, 1.5f, Int.MAX_VALUE, composerImpl, 926)
        val animationVal = compositionResult.value as com.airbnb.lottie.LottieComposition

        composerImpl.startReplaceGroup(5004770)
        // progress is rebuilt whenever I(loopingAnimation) is true or the slot holds the sentinel,
        // so a new loopingAnimation never keeps a stale progress lambda.
        val invalid = composerImpl.changed(loopingAnimation)

        var temp = composerImpl.rememberedValue()
        if (invalid || temp == androidx.compose.runtime.Composer.Empty) {
            temp = { loopingAnimation.value }
            composerImpl.updateRememberedValue(temp)
        }
        @Suppress("UNCHECKED_CAST")
        val progress = temp as () -> Float
        composerImpl.endReplaceGroup()

        com.airbnb.lottie.compose.LottieAnimation(
            animationVal, progress,
            androidx.compose.foundation.layout.f_2.c(
                companionModifier, 0.5f
            ).j(HorizontalAlignElement(androidx.compose.ui.Alignment.CenterHorizontally)),
            false, false, false, false, null, false, null, null, androidx.compose.ui.layout.ContentScale.Fit, false, false, null, null, false, composerImpl, 0, 48, 129016)

        val dimensLocal = LocalAppDimens
        Text(stringResource(2131886696, composerImpl),
            androidx.compose.foundation.layout.e_2.g(
                androidx.compose.foundation.layout.e_2.i(
                    androidx.compose.foundation.layout.f_2.c(companionModifier, 1f),
                    0f,
                    (composerImpl.consume(dimensLocal) as AppDimens).spacingLarge,
                    0f,
                    0f,
                    13),
                (composerImpl.consume(dimensLocal) as AppDimens).spacingMedium, 0f, 2),

            0L, 0L, null, null, null, 0L, null, androidx.compose.ui.text.style.TextAlign(3), 0L, 0, false, 0, 0,
            (composerImpl.consume(b7_2.a_5) as Typography).j, composerImpl, 0, 0, 65020)

        // Closes the inner column first, then the outer box.
        composerImpl.endNode()
        composerImpl.endNode()
        restartModifier = companionModifier

    } else {
        composerImpl.skipToGroupEnd()
        restartModifier = modifier
    }

    // The restart receives the original changed and the restartModifier chosen above.
    composerImpl.endRestartGroup()?.let { recomposer ->
        recomposer.d = ScrollableRow(quickbetInfo, freebetInfos, restartModifier, onEvent, changed)
    }
}
