/*
 * Maps a kind fixed at construction to one of ten no-argument static calls and returns what that
 * call produces.
 */
package app.braze.bridge;

import com.braze.Braze;
import com.braze.managers.a0_2;
import com.braze.push.BrazePushReceiver;
import com.braze.requests.framework.g_2;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView;

import app.base.NullaryFunction;

/**
 * Carries no argument, so the behaviour is chosen only through the int passed to the constructor.
 */
public final class StorageCallable implements NullaryFunction {
    public final int kind;
    public StorageCallable(int kind) { this.kind = kind; }
    @Override public final Object invoke() {
        switch (kind) {
            case 0: return a0_2.d();
            case 1: return com.braze.managers.v_2.a();
            case 2: return BrazePushReceiver.Companion.k();
            case 3: return g_2.h();
            case 4: return com.braze.storage.q_2.d();
            case 5: return BrazeInAppMessageManager.F();
            case 6: return DefaultInAppMessageViewWrapper.d();
            case 7: return InAppMessageImmersiveBaseView.d();
            case 8: return Braze.Z0();
            // Kinds above 8 and negative kinds call Braze.u here.
            default: return Braze.u();
        }
    }
}
