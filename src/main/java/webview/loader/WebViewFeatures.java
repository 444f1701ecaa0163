/*
 * Reports a WebView provider's supported feature names and gives its converter between webkit
 * objects and compat boundary objects.
 */
package webview.loader;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public interface WebViewFeatures {

    String[] getFeatureNames();

    WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();
}
