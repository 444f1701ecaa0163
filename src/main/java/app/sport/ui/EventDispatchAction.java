/*
 * Zero-argument action that dispatches on kind. Kind 0 sends a fixed HyperlinkEvent to the
 * callback, kind 1 passes the payload to the callback as a WebViewAction, and any other kind
 * returns the result of a static call. Kinds 0 and 1 return Unit.
 */
package app.sport.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.events.HyperlinkEvent;
import app.footer.GreeceFooter;
import app.webview.WebViewAction;
import com.braze.events.d_2;
import kotlin.Unit;

public final class EventDispatchAction implements Function0 {
    public final int kind;
    public final Object callback;
    public final Object payload;

    public EventDispatchAction(int kind, Object callback, Object payload) {
        this.kind = kind;
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // The payload must be a non-null GreeceFooter, or the cast and getClass call throw
            // before the link event is sent.
            case 0: {
                Function1 unaryFunction = (Function1) this.callback;
                ((GreeceFooter) this.payload).getClass();
                unaryFunction.invoke(new HyperlinkEvent("https://certifications.gamingcommission.gov.gr/publicRecordsOnline/SitePages/KatoxoiAdeiasOnline.aspx"));
                return Unit.INSTANCE;
            }
            // The payload is cast to WebViewAction, so a payload of any other type throws
            // ClassCastException before the callback sees it.
            case 1: {
                ((Function1) this.callback).invoke((WebViewAction) this.payload);
                return Unit.INSTANCE;
            }
            // Reached for every kind except 0 and 1, with callback read as a Class and payload as
            // a d_2.
            default: {
                Class type = (Class) this.callback;
                return d_2.a(type, (d_2) this.payload);
            }
        }
    }
}
