/*
 * One Function2 class serving three composables, picked by the kind fixed at construction: kind 0
 * renders SectionRenderer.renderDialog, kind 1 BottomBarKt.BottomBar, and any other kind
 * FreebetInfoSection.renderFreebetInfo. The two untyped fields carry that composable's first two
 * arguments and the d_2 value goes in as its modifier. Each branch passes
 * Dimens.updateChangedFlags(1) and returns Unit.INSTANCE.
 */
package app.ui.account;

import androidx.compose.ui.d_2;

import app.callbacks2.DialogState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import app.bet.quickbet.QuickbetFreebetInfos;
import app.bet.quickbet.QuickbetInfo;

import app.info.ui.FreebetInfoSection;

import app.nav.bottombar.BottomBarKt;
import app.nav.bottombar.BottomBarState;

import runtime.Composer;

import layout.Dimens;

import core.Unit;

public final class SwitchContent implements Function2 {
    // Selects which composable this lambda renders.
    private final int kind;
    private final Object first;
    private final Object second;
    private final d_2 modifier;

    /**
     * kind is the last parameter, after flags; for example new SwitchContent(bottomBarState,
     * onSelect, mod, 0, 1) selects the BottomBar branch.
     */
    public SwitchContent(Object first, Object second, d_2 modifier, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Casts depend on kind: 0 needs a DialogState and a Function0, 1 a BottomBarState
        // and a Function2, any other kind a QuickbetInfo and QuickbetFreebetInfos. A mismatch
        // throws ClassCastException.
        switch (kind) {
            case 0: {
                int i = Dimens.updateChangedFlags(1);
                Function0 action = (Function0) this.second;
                // Kinds 0 and 1 also require the d_2 value to be a d_2.a_2, else
                // ClassCastException; the default branch passes it as a plain d_2.
                d_2.a_2 modifierElem = (d_2.a_2) this.modifier;
                SectionRenderer.renderDialog((DialogState) this.first, action, modifierElem, composer, i);
                return Unit.INSTANCE;
            }
            case 1: {
                int i = Dimens.updateChangedFlags(1);
                Function2 binaryAction = (Function2) this.second;
                d_2.a_2 modifierElem = (d_2.a_2) this.modifier;
                BottomBarKt.BottomBar((BottomBarState) this.first, binaryAction, modifierElem, composer, i);
                return Unit.INSTANCE;
            }
            // Every kind other than 0 or 1, negatives included, lands here.
            default: {
                int i = Dimens.updateChangedFlags(1);
                QuickbetFreebetInfos freebetInfos = (QuickbetFreebetInfos) this.second;
                d_2 modifier = this.modifier;
                FreebetInfoSection.renderFreebetInfo((QuickbetInfo) this.first, freebetInfos, modifier, composer, i);
                return Unit.INSTANCE;
            }
        }
    }
}
