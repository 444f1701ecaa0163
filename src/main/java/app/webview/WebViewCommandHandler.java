/*
 * Carries out a WebViewCommand on a given WebView: it runs JavaScript, moves back or forward,
 * loads a URL, or reloads. After any command that completes, it reports OnWebViewCommandTriggered
 * through onEvent. Reload has extra rules: a missing current URL with a fallback loads the
 * fallback, and a current URL matching a blacklist entry skips the reload and also hides the
 * loading indicator. JavaScript results go to a ScriptResultCallback built around the shared flow
 * held in helper.
 */
package app.webview;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import timber.log.Timber;
import kotlin.text.StringsKt;
import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.flow.MutableSharedFlow;
import android.webkit.WebView;

import java.util.Collection;
import java.util.Iterator;

public final class WebViewCommandHandler implements Function2 {
    /**
     * Shared flow handed to each ScriptResultCallback created for EvalJavascript.
     */
    public final MutableSharedFlow helper;
    /**
     * Receives WebViewAction values: the completion event and, on a skipped reload, the loading
     * indicator update.
     */
    public final Function1 onEvent;

    public WebViewCommandHandler(Function1 onEvent, MutableSharedFlow helper) {
        this.onEvent = onEvent;
        this.helper = helper;
    }

    @Override
    public final Object invoke(Object viewArg, Object commandArg) {
        WebView webView = (WebView) viewArg;
        // A commandArg that is not a WebViewCommand throws ClassCastException before any branch
        // runs.
        WebViewCommand command = (WebViewCommand) commandArg;
        // Used only to build the log messages below.
        String viewName = "WebView";
        if (command instanceof WebViewCommand.EvalJavascript) {
            Timber.Forest companion = Timber.Forest;
            String script = ((WebViewCommand.EvalJavascript) command).getJs();
            companion.d("Evaluate JS in " + viewName + ": " + script);
            // evaluateJavascript returns at once; the result arrives later in the callback, after
            // onEvent has already been told the command ran.
            webView.evaluateJavascript(script, new ScriptResultCallback(this.helper));
        } else if (command instanceof WebViewCommand.GoBack) {
            Timber.Forest companion2 = Timber.Forest;
            companion2.d("Propagate Back Click to " + viewName);
            webView.goBack();
        } else if (command instanceof WebViewCommand.GoForward) {
            Timber.Forest companion3 = Timber.Forest;
            companion3.d("Propagate Forward Click to " + viewName);
            webView.goForward();
        } else if (command instanceof WebViewCommand.Load) {
            String loadUrl = ((WebViewCommand.Load) command).getUrl();
            Timber.Forest companion4 = Timber.Forest;
            companion4.d("Propagate LoadRequest to " + viewName);
            webView.loadUrl(loadUrl);
        } else if (command instanceof WebViewCommand.Reload) {
            // The fallback is used only when both conditions hold; if the view has no URL and no
            // fallback is given, control reaches webView.reload() because the blacklist scan below
            // is skipped for a null URL.
            if (webView.getUrl() == null && ((WebViewCommand.Reload) command).getFallbackUrl() != null) {
                String fallbackUrl = ((WebViewCommand.Reload) command).getFallbackUrl();
                Timber.Forest companion5 = Timber.Forest;
                companion5.d("Load Fallback Url in " + viewName + ": " + fallbackUrl);
                webView.loadUrl(fallbackUrl);
            } else {
                WebViewCommand.Reload reload = (WebViewCommand.Reload) command;
                // Reload is skipped when the current URL contains any blacklisted entry
                boolean skipReload = false;
                String url = webView.getUrl();
                if (url != null) {
                    Iterable<String> blackList = reload.getBlackList();
                    // A Collection that is empty skips the scan without creating an iterator;
                    // other Iterables are always scanned.
                    if (!(blackList instanceof Collection) || !((Collection) blackList).isEmpty()) {
                        Iterator<String> it = blackList.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            String entry = it.next();
                            // Plain case-sensitive substring test: a current URL of m/pay/1 with
                            // entry pay matches, but with entry Pay it does not.
                            if (StringsKt.contains(url, entry, false)) {
                                skipReload = true;
                                // The first match is enough, so the remaining entries are not
                                // checked.
                                break;
                            }
                        }
                    }
                }
                if (skipReload) {
                    Timber.Forest companion6 = Timber.Forest;
                    companion6.d("Skip Reload for " + webView.getUrl());
                    companion6.d("Hide LoadingIndicator because of Reload-Skip");
                    // The loading indicator is hidden first, then the completion event is sent;
                    // the early return keeps that event from being sent a second time at the end
                    // of the method.
                    this.onEvent.invoke(new WebViewAction.UpdateLoadingIndicatorVisibility(false));
                    this.onEvent.invoke(WebViewAction.OnWebViewCommandTriggered.INSTANCE);
                    return Unit.INSTANCE;
                }
                Timber.Forest companion7 = Timber.Forest;
                // The URL is read again here for the log, after the blacklist check.
                companion7.d("Propagate Reload to " + viewName + " - reload \"" + webView.getUrl() + "\"");
                webView.reload();
            }
        } else {
            // Any other command type throws NoWhenBranchMatchedException, and onEvent is never called.
            throw new NoWhenBranchMatchedException();
        }
        // Reached by every branch except a skipped reload and an unknown command, so onEvent gets
        // exactly one completion event per handled command.
        this.onEvent.invoke(WebViewAction.OnWebViewCommandTriggered.INSTANCE);
        return Unit.INSTANCE;
    }
}
