package app.info.ui

import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Updater
import app.bet.quickbet.QuickbetFreebetInfos
import app.bet.quickbet.QuickbetInfo
import app.ui.account.SwitchContent
import compose.AppDimens
import compose.LocalAppDimens
import nodes.ComposeNodeUpdater

fun renderFreebetInfo(
    infos: QuickbetInfo, freebetInfos: QuickbetFreebetInfos, modifier: androidx.compose.ui.Modifier, composer: androidx.compose.runtime.Composer, changed: Int) {
    val composerImpl: androidx.compose.runtime.Composer = composer.startRestartGroup(1295441495)
    // 128 and 256 are always set, whatever changed holds. With changed = 0 and both checks false,
    // dirty = 2|16|128|256 = 402.
    val dirty = changed or
        ((if (composerImpl.changed(infos)) 4 else 2)) or
        (if (composerImpl.changed(freebetInfos)) 32 else 16) or
        128 or 256
    val restartModifier: androidx.compose.ui.Modifier
    // 147 is 128|16|2|1, so the body can be skipped only when both l(infos) and I(freebetInfos)
    // are false. For example, 402 and 147 = 146.
    if ((dirty and 147) != 146 || !composerImpl.skipping) {
        val companionModifier = androidx.compose.ui.Modifier
        val boxMeasurePolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(
            androidx.compose.ui.Alignment.TopStart,
            false
        )
        val compositeKeyHash = composerImpl.compoundKeyHash
        val slot = composerImpl.currentCompositionLocalMap
        val boxModifier = androidx.compose.ui.materializeModifier(composerImpl, companionModifier)
        androidx.compose.ui.node.ComposeUiNode.Companion.javaClass
        val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
        n1_2.a(
            composerImpl,
            boxMeasurePolicy,
            setMeasurePolicy
        )
        val setCompositionLocals = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
        n1_2.a(composerImpl, slot, setCompositionLocals)
        val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            ComposeNodeUpdater.setCompositeKeyHash(
                compositeKeyHash,
                composerImpl,
                compositeKeyHash,
                setCompositeKeyHash
            )
        }
        val setModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
        n1_2.a(
            composerImpl,
            boxModifier,
            setModifier
        )
        val columnModifier = androidx.compose.foundation.layout.e_2.g(
            companionModifier,
            0f,
            (composerImpl.consume(LocalAppDimens) as AppDimens).spacingMedium,
            1
        )
        val measurePolicy = androidx.compose.foundation.layout.columnMeasurePolicy(
            androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start,
            composerImpl, 0)
        val compositeKeyHash2 = composerImpl.compoundKeyHash
        val slotRegular = composerImpl.currentCompositionLocalMap
        val compModifier = androidx.compose.ui.materializeModifier(composerImpl, columnModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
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
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash2) {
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
        // A lambda is built only when f() returns the androidx.compose.runtime.Composer.Empty sentinel. Otherwise the stored one
        // is reused, and U(false) closes this group.
        composerImpl.startReplaceGroup(1849434622)
        var temp = composerImpl.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        if (temp == empty) {
            temp = { _: Any? -> }
            composerImpl.updateRememberedValue(temp)
        }
        @Suppress("UNCHECKED_CAST")
        val onItemEvent = temp as (Any?) -> Unit
        composerImpl.endReplaceGroup()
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
            stringResource(2131886686, composerImpl),
            false
        )
        // This uses the same key and sentinel pattern as above, so the no-op click lambda is
        // created only on the sentinel path.
        composerImpl.startReplaceGroup(1849434622)
        var temp2 = composerImpl.rememberedValue()
        if (temp2 == empty) {
            temp2 = {}
            composerImpl.updateRememberedValue(temp2)
        }
        @Suppress("UNCHECKED_CAST")
        val onButtonClick = temp2 as () -> Unit
        composerImpl.endReplaceGroup()
        QuickbetActionButton(
            fillMaxWidth2, placeholderOption, onButtonClick, composerImpl, 390
        )
        // These two close the column opened second and then the box opened first, in that order.
        composerImpl.endNode()
        composerImpl.endNode()
        // The restart gets companionModifier after the body runs, and the passed modifier when the
        // body is skipped.
        restartModifier = companionModifier

    } else {
        composerImpl.skipToGroupEnd()
        restartModifier = modifier
    }
    composerImpl.endRestartGroup()?.let { recomposeScope ->
        recomposeScope.d = SwitchContent(
            infos,
            freebetInfos,
            restartModifier,
            changed,
            2
        )
    }

}
