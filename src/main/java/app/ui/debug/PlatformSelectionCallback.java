/*
 * Builds the next MiscSettings when a DistributionPlatform is chosen. It keeps
 * forceBottomBarTutorialOnStartup from the captured settings, puts the chosen platform in place of
 * the faked platform, and hands the new object to onSelected. A null platform passes through,
 * since the cast accepts null.
 */
package app.ui.debug;

import app.viewmodels.DebugSettingsViewModel;

import com.belmenix.app.entities.domain.base.DistributionPlatform;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlatformSelectionCallback implements Function1 {
    public final Function1 onSelected;
    public final DebugSettingsViewModel.MiscSettings state;

    public PlatformSelectionCallback(Function1 onSelected, DebugSettingsViewModel.MiscSettings state) {
        this.onSelected = onSelected;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1) {
        DistributionPlatform newPlatform = (DistributionPlatform) p1;
        DebugSettingsViewModel.MiscSettings settings = state;
        boolean forceBottomBarTutorialOnStartup = settings.forceBottomBarTutorialOnStartup;
        settings.getClass();
        DebugSettingsViewModel.MiscSettings updated = new DebugSettingsViewModel.MiscSettings(newPlatform, forceBottomBarTutorialOnStartup);
        onSelected.invoke(updated);
        return Unit.INSTANCE;
    }
}
