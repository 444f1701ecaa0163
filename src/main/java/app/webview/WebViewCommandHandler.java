package app.webview;

import Vb.O_2;
import android.webkit.WebView;

import java.util.Collection;
import java.util.Iterator;

/**
 * Applies one WebViewCommand to the WebView. Every handled command ends by sending
 * OnWebViewCommandTriggered through onEvent exactly once.
 */
public final class WebViewCommandHandler implements ra.p_2 {
    public final O_2 helper;
    public final ra.l_2 onEvent;

    public WebViewCommandHandler(ra.l_2 onEvent, O_2 helper) {
        this.onEvent = onEvent;
        this.helper = helper;
    }

    @Override
    public final Object invoke(Object viewArg, Object commandArg) {
        WebView webView = (WebView) viewArg;
        WebViewCommand command = (WebViewCommand) commandArg;
        String viewName = "WebView";
        if (command instanceof WebViewCommand.EvalJavascript) {
            Uc.a_2.a_3 companion = Uc.a_2.a;
            String script = ((WebViewCommand.EvalJavascript) command).getJs();
            // The full script text is written to the log.
            companion.a("Evaluate JS in " + viewName + ": " + script);
            // The script result arrives asynchronously in ScriptResultCallback, which receives
            // helper.
            webView.evaluateJavascript(script, new ScriptResultCallback(this.helper));
        } else if (command instanceof WebViewCommand.GoBack) {
            Uc.a_2.a_3 companion2 = Uc.a_2.a;
            companion2.a("Propagate Back Click to " + viewName);
            webView.goBack();
        } else if (command instanceof WebViewCommand.GoForward) {
            Uc.a_2.a_3 companion3 = Uc.a_2.a;
            companion3.a("Propagate Forward Click to " + viewName);
            webView.goForward();
        } else if (command instanceof WebViewCommand.Load) {
            String loadUrl = ((WebViewCommand.Load) command).getUrl();
            Uc.a_2.a_3 companion4 = Uc.a_2.a;
            companion4.a("Propagate LoadRequest to " + viewName);
            webView.loadUrl(loadUrl);
        } else if (command instanceof WebViewCommand.Reload) {
            // The fallback is used only when the WebView has no URL yet. With no URL and no
            // fallback, the plain reload below still runs.
            if (webView.getUrl() == null && ((WebViewCommand.Reload) command).getFallbackUrl() != null) {
                String fallbackUrl = ((WebViewCommand.Reload) command).getFallbackUrl();
                Uc.a_2.a_3 companion5 = Uc.a_2.a;
                companion5.a("Load Fallback Url in " + viewName + ": " + fallbackUrl);
                webView.loadUrl(fallbackUrl);
            } else {
                WebViewCommand.Reload reload = (WebViewCommand.Reload) command;
                // Reload is skipped when the current URL contains any blacklisted entry
                boolean skipReload = false;
                String url = webView.getUrl();
                if (url != null) {
                    Iterable<String> blackList = reload.getBlackList();
                    // An empty blacklist collection skips the scan, so the reload always proceeds.
                    if (!(blackList instanceof Collection) || !((Collection) blackList).isEmpty()) {
                        Iterator<String> it = blackList.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            String entry = it.next();
                            // The first matching entry ends the scan.
                            if (Ib.t_2.y(url, entry, false)) {
                                skipReload = true;
                                break;
                            }
                        }
                    }
                }
                if (skipReload) {
                    Uc.a_2.a_3 companion6 = Uc.a_2.a;
                    companion6.a("Skip Reload for " + webView.getUrl());
                    companion6.a("Hide LoadingIndicator because of Reload-Skip");
                    // Skipping returns early, so the indicator is hidden and the triggered event
                    // is sent here instead of at the end.
                    this.onEvent.invoke(new WebViewAction.UpdateLoadingIndicatorVisibility(false));
                    this.onEvent.invoke(WebViewAction.OnWebViewCommandTriggered.INSTANCE);
                    return ca.C_2.a;
                }
                Uc.a_2.a_3 companion7 = Uc.a_2.a;
                companion7.a("Propagate Reload to " + viewName + " - reload \"" + webView.getUrl() + "\"");
                webView.reload();
            }
        } else {
            // Any other command type throws ca.j, and onEvent is never called.
            throw new ca.j();
        }
        this.onEvent.invoke(WebViewAction.OnWebViewCommandTriggered.INSTANCE);
        return ca.C_2.a;
    }
}
