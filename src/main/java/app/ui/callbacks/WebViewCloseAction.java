/*
 * A Function0 with two behaviours picked by kind: a nonzero kind returns com.braze.events.d_2.b
 * applied to the source, cast to Class, and the payload, while kind 0 drives back navigation
 * through an AuthState and a WebViewActivity.
 */
package app.ui.callbacks;

import kotlin.jvm.functions.Function0;

import app.navigation2.AuthState;

import core.Unit;

import com.belmenix.app.ui.activities.WebViewActivity;

public final class WebViewCloseAction implements Function0 {
    private final int kind;
    private final Object source;
    private final Object payload;

    public WebViewCloseAction(int kind, Object source, Object payload) {
        this.kind = kind;
        this.source = source;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 0) {
            return com.braze.events.d_2.b((Class) this.source, this.payload);
        }
        // Finish the activity when the back navigation was not handled.
        if (!((AuthState) this.source).navigateBack()) {
            ((WebViewActivity) this.payload).finish();
        }
        // Kind 0 always yields Unit.INSTANCE, whether or not the activity was finished.
        return Unit.INSTANCE;
    }
}
