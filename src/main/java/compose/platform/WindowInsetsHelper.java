/*
 * Creates a WindowInsets.Builder that starts from the given insets.
 */
package compose.platform;

public final class WindowInsetsHelper {
    public static android.view.WindowInsets.Builder newInsetsBuilder(android.view.WindowInsets windowInsets) {
        return new android.view.WindowInsets.Builder(windowInsets);
    }
}
