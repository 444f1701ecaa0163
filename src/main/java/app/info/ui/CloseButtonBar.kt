package app.info.ui

import A9.h0_2
import Q.a7_2
import Q.b7_2
import Q.x6_2
import T.n1_2
import app.lifecycle.AppColors
import app.raltaren.pixelsToDp
import app.sporticon.SportIconFactory
import compose.AppDimens
import compose.ThemeLocals
import icons.EventIcon
import m0.E_2
import m0.Y_2
import nodes.ComposeNodeUpdater

fun renderCloseButtons(
    onCloseButtonClick: () -> Unit,
    modifier: androidx.compose.ui.d_2,
    composer: T.j,
    changed: Int
) {
    val composerImpl: T.m_2 = composer.p(-550975828)
    // The low two bits record onCloseButtonClick: 4 when l(onCloseButtonClick) is true, otherwise
    // 2. All other bits pass through from changed, so changed = 0 with l false gives dirty = 2.
    val dirty = changed or (if (composerImpl.l(onCloseButtonClick)) 4 else 2)
    // 19 is 16|2|1. The body is skipped only when dirty has bits 16 and 2 set, bit 1 is clear, and
    // t() is true. For example, changed = 16 with l false gives 18, which can take the v() branch.
    if ((dirty and 19) != 18 || !composerImpl.t()) {

        val compositionLocalD = ThemeLocals.LocalDimens
        val spacingMedium = (composerImpl.r(compositionLocalD) as AppDimens).spacingMedium
        // The same spacingMedium is used twice: once around the whole bar here, and again inside
        // the panel at innerColumnModifier.
        val paddedModifier = androidx.compose.foundation.layout.e_2.e(modifier, spacingMedium)
        val horizontalAlignment = f0.b_2.a_2.n
        val verticalArrangement = B.b_2.c
        val measurePolicy = B.o_2.a(
            verticalArrangement,
            horizontalAlignment,
            composerImpl,
            48
        )
        // compositeKeyHash is read before s() so the check further down compares against this
        // value.
        val compositeKeyHash = composerImpl.P
        val slotTable = composerImpl.Q()
        val rowModifier = androidx.compose.ui.c_2.c(
            composerImpl,
            paddedModifier
        )
        E0.g_2.U.javaClass
        val constructor = E0.g_2.a_2.b_4
        // Each s() opens a node, and one of the two U(true) calls closes it. The first U(true)
        // closes the panel node opened at the second s(), so the close button text lands in the
        // outer column below the panel. Keep them paired when nesting changes.
        composerImpl.s()
        if (composerImpl.O) {
            composerImpl.z(constructor)
        } else {
            composerImpl.y()
        }
        val setMeasurePolicy = E0.g_2.a_2.f
        n1_2.a(
            composerImpl,
            measurePolicy,
            setMeasurePolicy
        )
        val setCompositionLocals = E0.g_2.a_2.e_4
        n1_2.a(
            composerImpl,
            slotTable,
            setCompositionLocals
        )
        val setCompositeKeyHash = E0.g_2.a_2.g
        // setCompositeKeyHash runs only when O is true or f() no longer matches the hash read
        // above.
        if (composerImpl.O || composerImpl.f() != compositeKeyHash) {
            ComposeNodeUpdater.setCompositeKeyHash(
                compositeKeyHash,
                composerImpl,
                compositeKeyHash,
                setCompositeKeyHash
            )
        }
        val setModifier = E0.g_2.a_2.d_4
        n1_2.a(composerImpl, rowModifier, setModifier)
        val companionModifier = androidx.compose.ui.d_2.a_2.b
        val rectangleShape = Y_2.a
        // panelBackground wraps companionModifier before e_2.e adds padding, so the padding is
        // applied to a modifier that already carries the background.
        val innerColumnModifier = androidx.compose.foundation.layout.e_2.e(
            androidx.compose.foundation.a_2.b(
                companionModifier,
                AppColors.panelBackground,
                rectangleShape
            ), (composerImpl.r(compositionLocalD) as AppDimens).spacingMedium
        )
        val measurePolicy2 = B.o_2.a(
            verticalArrangement,
            horizontalAlignment,
            composerImpl,
            48
        )
        val compositeKeyHash2 = composerImpl.P
        val slot2 = composerImpl.Q()
        val rowModifier2 = androidx.compose.ui.c_2.c(
            composerImpl,
            innerColumnModifier
        )
        composerImpl.s()
        if (composerImpl.O) {
            composerImpl.z(constructor)
        } else {
            composerImpl.y()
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
        if (composerImpl.O || composerImpl.f() != compositeKeyHash2) {
            ComposeNodeUpdater.setCompositeKeyHash(
                compositeKeyHash2,
                composerImpl,
                compositeKeyHash2,
                setCompositeKeyHash
            )
        }
        n1_2.a(composerImpl, rowModifier2, setModifier)
        val spacingSmall = (composerImpl.r(compositionLocalD) as AppDimens).spacingSmall
        // checkmarkBackground is applied after N4.e_2.d with the H.f_2.a shape value, and
        // spacingSmall is added last.
        val innerRowModifier = androidx.compose.foundation.layout.e_2.e(
            androidx.compose.foundation.a_2.b(
                N4.e_2.d(
                    companionModifier,
                    H.f_2.a
                ),
                AppColors.checkmarkBackground,
                rectangleShape
            ), spacingSmall
        )
        EventIcon.render(
            innerRowModifier,
            pixelsToDp(h0_2.g(18), composerImpl),
            SportIconFactory.byName("styles-checkmark"),
            E_2(AppColors.checkmarkTint),
            null,
            composerImpl,
            3072,
            16
        )
        val typographyLocal = b7_2.a_5
        x6_2.b(
            h0_2.l(2131886694, composerImpl),
            androidx.compose.foundation.layout.e_2.g(
                androidx.compose.foundation.layout.e_2.i(
                    androidx.compose.foundation.layout.f_2.c(companionModifier, 1f),
                    0f,
                    (composerImpl.r(compositionLocalD) as AppDimens).spacingSmall,
                    0f,
                    0f,
                    13
                ), (composerImpl.r(compositionLocalD) as AppDimens).spacingMedium, 0f, 2
            ),
            AppColors.titleText,
            0L,
            null,
            null,
            null,
            0L,
            null,
            Y0.h_2(3),
            0L,
            0,
            false,
            0,
            0,
            (composerImpl.r(typographyLocal) as a7_2).h,
            composerImpl,
            384,
            0,
            65016
        )
        // This closes the inner panel, so everything after it belongs to the outer column.
        composerImpl.U(true)
        // onCloseButtonClick is the only caller-supplied input reaching this text. buttonPadding
        // is added outside the clickable, background and iconSpacing shape chain.
        x6_2.b(
            h0_2.l(2131886364, composerImpl), androidx.compose.foundation.layout.e_2.e(
                androidx.compose.foundation.b_2.c(
                    7,
                    androidx.compose.foundation.a_2.b(
                        N4.e_2.d(
                            androidx.compose.foundation.layout.f_2.c(
                                androidx.compose.foundation.layout.e_2.i(
                                    companionModifier,
                                    0f,
                                    (composerImpl.r(compositionLocalD) as AppDimens).spacingMedium,
                                    0f,
                                    0f,
                                    13
                                ), 1f
                            ),
                            H.f_2.a((composerImpl.r(compositionLocalD) as AppDimens).iconSpacing)
                        ),
                        AppColors.closeButtonBackground,
                        rectangleShape
                    ),
                    null,
                    onCloseButtonClick,
                    false
                ), (composerImpl.r(compositionLocalD) as AppDimens).buttonPadding
            ),
            AppColors.closeButtonText,
            0L,
            null,
            null,
            null,
            0L,
            null,
            Y0.h_2(3),
            0L,
            0,
            false,
            0,
            0,
            (composerImpl.r(typographyLocal) as a7_2).h,
            composerImpl,
            384,
            0,
            65016
        )
        composerImpl.U(true)

    } else {
        composerImpl.v()
    }
    // The restart is built from the original changed, not dirty, so the next pass recomputes the
    // bits.
    composerImpl.W()?.let { scope: T.z0_2 ->
        scope.d = CloseButtonBarRestart(
            onCloseButtonClick,
            modifier,
            changed
        )
    }
}
