/*
 * A named feature together with whether it is enabled.
 */
package webview.loader;

public interface FeatureFlags {
    String getName();
    boolean isEnabled();
}
