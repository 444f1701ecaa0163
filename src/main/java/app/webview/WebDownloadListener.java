/*
 * Reacts to a WebView download request: it logs every request detail through Timber, turns on wide
 * viewport and overview mode for the WebView, then passes the download URL to downloadHandler.
 */
package app.webview;

import timber.log.Timber;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;

public final class WebDownloadListener implements DownloadListener {
    public final Function1<? super String, Unit> downloadHandler;
    public final WebView webView;

    public WebDownloadListener(WebView webView, Function1<? super String, Unit> downloadHandler) {
        this.webView = webView;
        this.downloadHandler = downloadHandler;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Timber.Forest companion = Timber.Forest;
        String message = "onDownload: " + url + ", " + userAgent + ", " + contentDisposition + ", " + mimetype + ", " + contentLength;
        companion.d(message);
        // getSettings returns the settings of this WebView, so the changes below apply to the view
        // itself and stay after the download handler returns.
        WebSettings webSettings = this.webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Only the URL reaches the handler; user agent, content disposition, MIME type and length
        // appear only in the log.
        this.downloadHandler.invoke(url);
    }
}
