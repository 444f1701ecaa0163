/*
 * Maps an int selector to one of eight fixed actions on a stored value. Some branches forward the
 * cast value to library static calls and return their results. Others update UI state or send an
 * event to a view model and return Unit. Any selector above 6, or below 0, falls to the last
 * branch. The value's runtime type must match what its selector expects.
 */
package bridge;

import android.app.NotificationChannel;

import app.base.NullaryFunction;
import core.Unit;
import app.ui.debug.DebugScreensKt;
import app.events.PopupEvent;
import state.MutableState;
import app.viewmodels.AlraDorViewModel;

import com.braze.Braze;
import com.braze.configuration.BrazeConfig;
import com.braze.push.BrazeNotificationUtils;

import java.io.File;

/** Runs one of several fixed calls on {@code value}, chosen by {@code kind}. */
public final class BrazeObjectDispatch2 implements NullaryFunction {
    public final int kind;
    public final Object value;

    public BrazeObjectDispatch2(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return com.braze.managers.h_2.a((com.braze.managers.d_2) value);
            case 1: return BrazeNotificationUtils.D((NotificationChannel) value);
            case 2: return com.braze.requests.d_2.a((com.braze.requests.util.c_2) value);
            // This branch expects the value to be an array of files, not a single File.
            case 3: return com.braze.triggers.managers.a_2.a((File[]) value);
            case 4: {
                MutableState state = (MutableState) value;
                // The debug checkbox state is cleared through setChecked instead of writing false
                // to the state directly.
                DebugScreensKt.setChecked(state, false);
                return Unit.INSTANCE;
            }
            case 5: {
                // The event is the StartPopupCommandObserver.instance object, read afresh on each
                // call, so nothing is allocated per dispatch.
                PopupEvent.StartPopupCommandObserver event = PopupEvent.StartPopupCommandObserver.instance;
                AlraDorViewModel viewModel = (AlraDorViewModel) value;
                // The cast to AlraDorViewModel happens after the event is read, so a wrong value
                // type fails here.
                viewModel.dispatch(event);
                return Unit.INSTANCE;
            }
            case 6: return Braze.c((BrazeConfig) value);
            // The value is cast to the same type whose static method receives it.
            default: return com.braze.dispatch.f_2.a((com.braze.dispatch.f_2) value);
        }
    }
}
