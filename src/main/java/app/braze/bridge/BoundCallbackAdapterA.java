/*
 * Turns one stored object plus a selector into a no-argument callback: invoke casts the payload to
 * the type its branch expects and either returns a delegated result or runs an action and returns
 * Unit.
 */
package app.braze.bridge;

import compose.MutableState;

import app.base.UnaryFunction;
import app.galrorix.HeaderItemsBuilder;

import android.os.Bundle;
import android.webkit.WebView;

import com.braze.push.BrazeNotificationActionUtils;
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView$messageWebView$7;
import com.belmenix.app.ui.activities.DebugSettingsActivity;

import core.Unit;

import holders.ValueHolder;

public final class BoundCallbackAdapterA implements app.base.NullaryFunction {
    public final Object payload;
    public final int selector;

    /**
     * The payload type is not checked here; a mismatch throws ClassCastException only when invoke
     * runs.
     */
    public BoundCallbackAdapterA(Object payload, int selector) {
        this.selector = selector;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return com.braze.managers.m_2.a((com.braze.managers.m_2) payload);
            case 1:
                // BrazeNotificationActionUtils.h(Bundle)
                return BrazeNotificationActionUtils.h((Bundle) payload);
            case 2: {
                MutableState holder = (MutableState) payload;
                // Reads the state at call time, so each invoke wraps whatever function the state
                // holds at that moment.
                return new HeaderItemsBuilder((UnaryFunction) holder.getValue());
            }
            case 3:
                WebView.HitTestResult result = (WebView.HitTestResult) payload;
                return InAppMessageHtmlBaseView$messageWebView$7.d(result);
            case 4:
                DebugSettingsActivity it = (DebugSettingsActivity) payload;
                it.finish();
                return Unit.INSTANCE;
            // Any selector besides 0 to 4, negatives included, lands here.
            default: {
                ValueHolder holder = (ValueHolder) payload;
                return holder.value();
            }
        }
    }
}
