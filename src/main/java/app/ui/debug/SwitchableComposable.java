/*
 * A composable lambda whose constructor decides the branch. The TrackingsEnabled constructor sets
 * kind 0 and draws TrackingSection with a Function2 render. The QuickFreeBet constructor sets kind
 * 1 and calls InfoScreens.showDetails with a Function0. content and render are cast back in
 * invoke, so each pair must come from the same constructor. B.O_2.n receives 1 for tracking and 49
 * for details.
 */
package app.ui.debug;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.bet.quickbet.QuickFreeBet;
import app.info.ui.InfoScreens;
import app.viewmodels.DebugSettingsViewModel;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchableComposable implements Function2 {
    public final int kind;
    public final Object content;
    public final Modifier modifier;
    /**
     * Typed as kotlin.Function because it holds a Function2 for kind 0 and a Function0 for kind 1.
     */
    public final Function render;

    public SwitchableComposable(QuickFreeBet content, Modifier modifier, Function0 render, int unused) {
        kind = 1;
        this.content = content;
        this.modifier = modifier;
        this.render = render;
    }

    public SwitchableComposable(DebugSettingsViewModel.TrackingsEnabled enabled, Function2 render, Modifier modifier, int unused) {
        kind = 0;
        this.content = enabled;
        this.render = render;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        switch (kind) {
            case 0:
                int flags = B.O_2.n(1);
                DebugScreensKt.TrackingSection((DebugSettingsViewModel.TrackingsEnabled) this.content, (Function2) this.render, this.modifier, composer, flags);
                return Unit.INSTANCE;
            default:
                int flags2 = B.O_2.n(49);
                InfoScreens.showDetails((QuickFreeBet) this.content, this.modifier, (Function0) this.render, composer, flags2);
                return Unit.INSTANCE;
        }
    }
}
