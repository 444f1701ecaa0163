/*
 * Builds the next MiscSettings when the boolean toggle changes. The faked distribution platform is
 * kept from the captured state, the new boolean takes the place of
 * forceBottomBarTutorialOnStartup, and the new object goes to onSelected. The captured state is
 * only read, never reassigned.
 */
package app.ui.debug;

import app.viewmodels.DebugSettingsViewModel;

import com.belmenix.app.entities.domain.base.DistributionPlatform;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanSelectionCallback implements Function1 {
    public final Function1 onSelected;
    public final DebugSettingsViewModel.MiscSettings state;

    public BooleanSelectionCallback(Function1 onSelected, DebugSettingsViewModel.MiscSettings state) {
        this.onSelected = onSelected;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1) {
        boolean newValue = ((Boolean) p1).booleanValue();
        DebugSettingsViewModel.MiscSettings settings = state;
        DistributionPlatform fakedDistributionPlatform = settings.fakedDistributionPlatform;
        settings.getClass();
        DebugSettingsViewModel.MiscSettings updated = new DebugSettingsViewModel.MiscSettings(fakedDistributionPlatform, newValue);
        onSelected.invoke(updated);
        return Unit.INSTANCE;
    }
}
