/*
 * Maps a kind number fixed at construction to one no-argument static call across Braze manager,
 * push, storage, in-app message and top-level classes, and returns what that call gives back.
 */
package app.braze.bridge;

import com.braze.Braze;
import com.braze.managers.BrazeGeofenceManager;
import com.braze.push.BrazeNotificationFactory;
import com.braze.push.BrazeNotificationUtils;
import com.braze.push.BrazePushReceiver;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageViewLifecycleListener;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;

import app.base.NullaryFunction;
import core.Unit;
import defaults.DefaultValue;

/** Calls the no-argument method selected by kind. */
public final class FactoryCallable implements NullaryFunction {
    /**
     * Set once by the constructor, it decides the single method that every invoke on this instance
     * calls.
     */
    public final int kind;
    public FactoryCallable(int kind) { this.kind = kind; }
    @Override public final Object invoke() {
        switch (kind) {
            case 0: return BrazeGeofenceManager.a();
            case 1: return com.braze.managers.b0_2.c();
            case 2: return com.braze.managers.m_2.l();
            // Kind 3 makes no call and returns Unit.INSTANCE directly.
            case 3: return Unit.INSTANCE;
            case 4: return BrazeNotificationFactory.a();
            case 5: return BrazeNotificationUtils.h();
            case 6: return BrazePushReceiver.Companion.x();
            case 7: return com.braze.storage.e0_2.N();
            case 8: return com.braze.storage.r_2.j();
            case 9: return com.braze.triggers.managers.f_2.c();
            case 10: return BrazeInAppMessageManager.f0();
            case 11: return DefaultInAppMessageViewWrapper.g();
            case 12: return DefaultInAppMessageViewLifecycleListener.a();
            case 13: return BackgroundInAppMessagePreparer.k();
            // Kind 14 likewise returns the DefaultValue singleton without calling anything.
            case 14: return DefaultValue.INSTANCE;
            case 15: return Braze.s();
            case 16: return Braze.e0();
            // Kinds above 16 and all negative kinds reach this default call.
            default: return com.braze.communication.dust.c_2.a();
        }
    }
}
