/*
 * Runs one no-argument call picked by a kind fixed at construction. The call sits inside a try
 * block whose catch hands any throwable to a generic helper, which rethrows it unchanged. Checked
 * exceptions therefore leave invoke without being declared or wrapped.
 */
package app.braze.bridge;

import com.braze.Braze;
import com.braze.configuration.BrazeConfigurationProvider;
import com.braze.managers.a0_2;
import com.braze.managers.i_2;
import com.braze.push.BrazeNotificationActionUtils;
import com.braze.push.BrazePushReceiver;
import com.braze.ui.BrazeWebViewClient;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;

import app.base.NullaryFunction;
import errors.UnmatchedBranchException;
import shared.SharedValue;

/** Calls the no-argument method selected by kind; any throwable passes through unwrapped. */
public final class GuardedCallable implements NullaryFunction {
    public final int kind;
    public GuardedCallable(int kind) { this.kind = kind; }
    @Override public final Object invoke() {
        try {
            switch (kind) {
                case 0: return a0_2.e();
                case 1: return i_2.b();
                case 2: return com.braze.managers.t0_2.e();
                case 3: return com.braze.models.outgoing.event.b_2.b();
                case 4: return BrazeNotificationActionUtils.c();
                case 5: return BrazePushReceiver.Companion.q();
                case 6: return SharedValue.INSTANCE;
                case 7: return com.braze.storage.q_2.a();
                case 8: return BrazeWebViewClient.d();
                // Builds a formatter for the SHORT localized date-time style; the text it produces
                // depends on the formatter's locale.
                case 9: return DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT);
                case 10: return BrazeInAppMessageManager.M();
                case 11: return DefaultInAppMessageViewWrapper.n();
                case 12: return Braze.v();
                case 13: return BrazeConfigurationProvider.h();
                // Kinds outside 0 to 13 throw UnmatchedBranchException, which the catch below
                // rethrows as the same object.
                default: throw new UnmatchedBranchException();
            }
        } catch (Throwable e) { throw rethrowUnchecked(e); }
    }

    /** Rethrows the throwable as is, checked or not. */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so nothing is checked and the original throwable,
        // checked or not, propagates as is.
        throw (T) thrown;
    }
}
