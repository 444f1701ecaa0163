/*
 * Turns a kind number fixed at construction into one no-argument static call and returns whatever
 * that call yields. Two kinds, 3 and 14, make no call and return Unit.INSTANCE.
 */
package app.braze.bridge;

import com.braze.Braze;
import com.braze.configuration.CachedConfigurationProvider;
import com.braze.managers.BrazeGeofenceManager;
import com.braze.push.BrazeNotificationUtils;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageViewLifecycleListener;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;

import app.base.NullaryFunction;
import core.Unit;

/**
 * Holds only the kind, so an instance carries no argument and repeats the same call on every
 * invoke.
 */
public final class LifecycleCallable implements NullaryFunction {
    public final int kind;
    public LifecycleCallable(int kind) { this.kind = kind; }
    @Override public final Object invoke() {
        switch (kind) {
            case 0: return BrazeGeofenceManager.l();
            case 1: return com.braze.managers.b0_2.f();
            case 2: return com.braze.managers.m_2.m();
            // Returns the shared unit value without calling anything; kind 14 does the same.
            case 3: return Unit.INSTANCE;
            case 4: return BrazeNotificationUtils.l();
            case 5: return com.braze.storage.e0_2.O();
            case 6: return com.braze.storage.r_2.f();
            case 7: return com.braze.triggers.managers.f_2.d();
            case 8: return BrazeInAppMessageManager.v();
            case 9: return DefaultInAppMessageViewLifecycleListener.c();
            case 10: return BackgroundInAppMessagePreparer.q();
            case 11: return Braze.T();
            case 12: return Braze.b1();
            case 13: return Braze.Companion.g();
            case 14: return Unit.INSTANCE;
            // Any kind above 14 or below 0 falls through to CachedConfigurationProvider.a.
            default: return CachedConfigurationProvider.a();
        }
    }
}
