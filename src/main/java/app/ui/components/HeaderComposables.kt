package app.ui.components

import B.J0_2
import B.L0_2
import B.l0_2
import B.o_2
import E0.g_2
import Q.a7_2
import Q.b7_2
import Q.x6_2
import Sa.f_2
import T.j
import T.n1_2
import android.view.View
import androidx.compose.foundation.layout.e_2
import androidx.compose.ui.d_2
import java.util.WeakHashMap
import m0.Y_2
import compose.AppDimens
import compose.AppThemeLocals
import app.adaptive.ButtonsKt
import w.V_2
import app.lifecycle.AppColors

public object HeaderComposables {
    @JvmStatic
    public fun LogoHeader(
        changed: Int,
        composer: j,
        modifier: d_2,
        description: String,
        buttonText: String,
        onButtonClick: () -> Unit,
        showButton: Boolean,
    ) {
        val restartComposer = composer.p(-723904110)
        // Each parameter adds one of two bit values. With all three checks false, this gives 2 or
        // 1024 or 8192 = 9218 before changed is added.
        val dirty = changed or
            (if (restartComposer.I(description)) 4 else 2) or
            (if (restartComposer.I(buttonText)) 2048 else 1024) or
            (if (restartComposer.l(onButtonClick)) 16384 else 8192)
        // Skipping requires dirty masked by 0x2493 to equal 0x2492. With the 9218 above, changed
        // must also supply 0x10 and 0x80 and leave bit 0x01 clear (9218 + 144 = 9362).
        if ((dirty and 0x2493) == 9362 && restartComposer.t()) {
            restartComposer.v()
        } else {
            val background = androidx.compose.foundation.a_2.b(modifier, AppColors.headerBackground, Y_2.a)
            val insetsByView: WeakHashMap<View, J0_2> = J0_2.v
            val padded = L0_2.a(background, J0_2.a_2.c(restartComposer).k)
            val horizontalAlignment = f0.b_2.a_2.n
            val measurePolicy = o_2.a(B.b_2.e, horizontalAlignment, restartComposer, 54)
            val compositeKeyHash = restartComposer.P
            val localMap = restartComposer.Q()
            val materialized = androidx.compose.ui.c_2.c(restartComposer, padded)
            val nodeConstructor = g_2.a_2.b_4
            restartComposer.s()
            if (restartComposer.O) {
                restartComposer.z(nodeConstructor)
            } else {
                restartComposer.y()
            }
            n1_2.a(restartComposer, measurePolicy, g_2.a_2.f)
            n1_2.a(restartComposer, localMap, g_2.a_2.e_4)
            val setCompositeKeyHash = g_2.a_2.g
            if (restartComposer.O || restartComposer.f() != compositeKeyHash) {
                f_2.d(compositeKeyHash, restartComposer, compositeKeyHash, setCompositeKeyHash)
            }
            n1_2.a(restartComposer, materialized, g_2.a_2.d_4)
            val emptyModifier = d_2.a_2.b
            V_2.a(J0.b_2.a(2131231086, 6, restartComposer), "Logo", emptyModifier, null, null, 0.0f, restartComposer, 432, 120)
            val localDimens = AppThemeLocals.localDimens
            l0_2.a(
                restartComposer,
                androidx.compose.foundation.layout.f_2.d(emptyModifier, (restartComposer.r(localDimens) as AppDimens).verticalSpacing),
            )
            val textStyle = (restartComposer.r(b7_2.a_5) as a7_2).m
            x6_2.b(
                description,
                e_2.g(
                    androidx.compose.foundation.layout.f_2.c(emptyModifier, 1.0f),
                    (restartComposer.r(localDimens) as AppDimens).horizontalPadding,
                    0.0f,
                    2,
                ),
                0L, 0L, null, null, null, 0L, null, Y0.h_2(3), 0L, 0, false, 0, 0, textStyle, restartComposer,
                dirty and 0xe, 0, 65020,
            )
            restartComposer.J(-942559302)
            // Without the button, the spacer and button are both left out, so the description is
            // the last child.
            if (showButton) {
                l0_2.a(
                    restartComposer,
                    androidx.compose.foundation.layout.f_2.d(emptyModifier, (restartComposer.r(localDimens) as AppDimens).verticalSpacing),
                )
                ButtonsKt.IwButton(
                    emptyModifier,
                    false,
                    onButtonClick,
                    AppColors.buttonBackground,
                    AppColors.buttonContent,
                    b0.b_2.b(-1794043417, ButtonTextContent(buttonText), restartComposer),
                    restartComposer,
                    ((dirty shr 6) and 0x380) or 0x36c06,
                    2,
                )
            }
            restartComposer.U(false)
            restartComposer.U(true)
        }
        val scope = restartComposer.W()
        if (scope != null) {
            scope.d = { nextComposer: j, _: Int ->
                LogoHeader(changed or 1, nextComposer, modifier, description, buttonText, onButtonClick, showButton)
            }
        }
    }
}
