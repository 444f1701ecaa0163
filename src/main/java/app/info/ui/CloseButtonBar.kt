package app.info.ui

import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Typography
import Q.b7_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Updater
import app.lifecycle.AppColors
import app.raltaren.pixelsToDp
import app.sporticon.SportIconFactory
import compose.AppDimens
import compose.LocalAppDimens
import app.sporticon.EventIcon
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import nodes.ComposeNodeUpdater

fun renderCloseButtons(
    onCloseButtonClick: () -> Unit,
    modifier: androidx.compose.ui.Modifier,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    val composerImpl: androidx.compose.runtime.Composer = composer.startRestartGroup(-550975828)
    // The low two bits record onCloseButtonClick: 4 when l(onCloseButtonClick) is true, otherwise
    // 2. All other bits pass through from changed, so changed = 0 with l false gives dirty = 2.
    val dirty = changed or (if (composerImpl.changed(onCloseButtonClick)) 4 else 2)
    // 19 is 16|2|1. The body is skipped only when dirty has bits 16 and 2 set, bit 1 is clear, and
    // t() is true. For example, changed = 16 with l false gives 18, which can take the v() branch.
    if ((dirty and 19) != 18 || !composerImpl.skipping) {

        val compositionLocalD = LocalAppDimens
        val spacingMedium = (composerImpl.consume(compositionLocalD) as AppDimens).spacingMedium
        // The same spacingMedium is used twice: once around the whole bar here, and again inside
        // the panel at innerColumnModifier.
        val paddedModifier = androidx.compose.foundation.layout.e_2.e(modifier, spacingMedium)
        val horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
        val verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top
        val measurePolicy = androidx.compose.foundation.layout.columnMeasurePolicy(
            verticalArrangement,
            horizontalAlignment,
            composerImpl,
            48
        )
        // compositeKeyHash is read before s() so the check further down compares against this
        // value.
        val compositeKeyHash = composerImpl.compoundKeyHash
        val slotTable = composerImpl.currentCompositionLocalMap
        val rowModifier = androidx.compose.ui.materializeModifier(
            composerImpl,
            paddedModifier
        )
        androidx.compose.ui.node.ComposeUiNode.Companion.javaClass
        val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
        // Each s() opens a node, and one of the two U(true) calls closes it. The first U(true)
        // closes the panel node opened at the second s(), so the close button text lands in the
        // outer column below the panel. Keep them paired when nesting changes.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
        n1_2.a(
            composerImpl,
            measurePolicy,
            setMeasurePolicy
        )
        val setCompositionLocals = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
        n1_2.a(
            composerImpl,
            slotTable,
            setCompositionLocals
        )
        val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
        // setCompositeKeyHash runs only when O is true or f() no longer matches the hash read
        // above.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            ComposeNodeUpdater.setCompositeKeyHash(
                compositeKeyHash,
                composerImpl,
                compositeKeyHash,
                setCompositeKeyHash
            )
        }
        val setModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
        n1_2.a(composerImpl, rowModifier, setModifier)
        val companionModifier = androidx.compose.ui.Modifier
        val rectangleShape = RectangleShape
        // panelBackground wraps companionModifier before e_2.e adds padding, so the padding is
        // applied to a modifier that already carries the background.
        val innerColumnModifier = androidx.compose.foundation.layout.e_2.e(
            androidx.compose.foundation.a_2.b(
                companionModifier,
                AppColors.panelBackground,
                rectangleShape
            ), (composerImpl.consume(compositionLocalD) as AppDimens).spacingMedium
        )
        val measurePolicy2 = androidx.compose.foundation.layout.columnMeasurePolicy(
            verticalArrangement,
            horizontalAlignment,
            composerImpl,
            48
        )
        val compositeKeyHash2 = composerImpl.compoundKeyHash
        val slot2 = composerImpl.currentCompositionLocalMap
        val rowModifier2 = androidx.compose.ui.materializeModifier(
            composerImpl,
            innerColumnModifier
        )
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        n1_2.a(
            composerImpl,
            measurePolicy2,
            setMeasurePolicy
        )
        n1_2.a(
            composerImpl,
            slot2,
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
        n1_2.a(composerImpl, rowModifier2, setModifier)
        val spacingSmall = (composerImpl.consume(compositionLocalD) as AppDimens).spacingSmall
        // checkmarkBackground is applied after clip with the CircleShape value, and
        // spacingSmall is added last.
        val innerRowModifier = androidx.compose.foundation.layout.e_2.e(
            androidx.compose.foundation.a_2.b(
                androidx.compose.ui.draw.clip(
                    companionModifier,
                    androidx.compose.foundation.shape.CircleShape
                ),
                AppColors.checkmarkBackground,
                rectangleShape
            ), spacingSmall
        )
        EventIcon(
            innerRowModifier,
            pixelsToDp(18.sp, composerImpl),
            SportIconFactory.fromIconName("styles-checkmark"),
            Color(AppColors.checkmarkTint),
            null,
            composerImpl,
            3072,
            16
        )
        val typographyLocal = b7_2.a_5
        Text(
            stringResource(2131886694, composerImpl),
            androidx.compose.foundation.layout.e_2.g(
                androidx.compose.foundation.layout.e_2.i(
                    androidx.compose.foundation.layout.f_2.c(companionModifier, 1f),
                    0f,
                    (composerImpl.consume(compositionLocalD) as AppDimens).spacingSmall,
                    0f,
                    0f,
                    13
                ), (composerImpl.consume(compositionLocalD) as AppDimens).spacingMedium, 0f, 2
            ),
            AppColors.titleText,
            0L,
            null,
            null,
            null,
            0L,
            null,
            androidx.compose.ui.text.style.TextAlign(3),
            0L,
            0,
            false,
            0,
            0,
            (composerImpl.consume(typographyLocal) as Typography).h,
            composerImpl,
            384,
            0,
            65016
        )
        // This closes the inner panel, so everything after it belongs to the outer column.
        composerImpl.endNode()
        // onCloseButtonClick is the only caller-supplied input reaching this text. buttonPadding
        // is added outside the clickable, background and iconSpacing shape chain.
        Text(
            stringResource(2131886364, composerImpl), androidx.compose.foundation.layout.e_2.e(
                androidx.compose.foundation.b_2.c(
                    7,
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.ui.draw.clip(
                            androidx.compose.foundation.layout.f_2.c(
                                androidx.compose.foundation.layout.e_2.i(
                                    companionModifier,
                                    0f,
                                    (composerImpl.consume(compositionLocalD) as AppDimens).spacingMedium,
                                    0f,
                                    0f,
                                    13
                                ), 1f
                            ),
                            androidx.compose.foundation.shape.CircleShape((composerImpl.consume(compositionLocalD) as AppDimens).iconSpacing)
                        ),
                        AppColors.closeButtonBackground,
                        rectangleShape
                    ),
                    null,
                    onCloseButtonClick,
                    false
                ), (composerImpl.consume(compositionLocalD) as AppDimens).buttonPadding
            ),
            AppColors.closeButtonText,
            0L,
            null,
            null,
            null,
            0L,
            null,
            androidx.compose.ui.text.style.TextAlign(3),
            0L,
            0,
            false,
            0,
            0,
            (composerImpl.consume(typographyLocal) as Typography).h,
            composerImpl,
            384,
            0,
            65016
        )
        composerImpl.endNode()

    } else {
        composerImpl.skipToGroupEnd()
    }
    // The restart is built from the original changed, not dirty, so the next pass recomputes the
    // bits.
    composerImpl.endRestartGroup()?.let { scope: androidx.compose.runtime.ScopeUpdateScope ->
        scope.d = CloseButtonBarRestart(
            onCloseButtonClick,
            modifier,
            changed
        )
    }
}
