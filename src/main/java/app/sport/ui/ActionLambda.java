/*
 * Zero-argument action whose result depends on kind. Kind 0 sends a fixed HyperlinkEvent to a
 * callback and returns Unit. Kind 1 and every other value return the result of a static call built
 * from the two stored objects.
 */
package app.sport.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.events.HyperlinkEvent;
import app.footer.GreeceFooter;
import com.braze.configuration.CachedConfigurationProvider;
import com.braze.events.d_2;
import kotlin.Unit;

public final class ActionLambda implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Kind 0 needs first to be a Function1 and second a non-null GreeceFooter. Otherwise
            // the casts or the getClass call throw, before the callback runs.
            case 0: {
                Function1 unaryFunction = (Function1) this.first;
                ((GreeceFooter) this.second).getClass();
                unaryFunction.invoke(new HyperlinkEvent("https://certifications.gamingcommission.gov.gr/publicRecordsOnline/SitePages/KatoxoiAdeiasOnline.aspx"));
                return Unit.INSTANCE;
            }
            case 1:
                String type = (String) this.first;
                return CachedConfigurationProvider.f(this.second, type);
            // Any kind other than 0 or 1 lands here, with first read as a Class.
            default: {
                Class type2 = (Class) this.first;
                return d_2.c(type2, this.second);
            }
        }
    }
}
