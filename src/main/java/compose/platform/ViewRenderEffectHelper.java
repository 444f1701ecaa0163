/*
 * Removes a View's render effect by passing null.
 */
package compose.platform;

public final class ViewRenderEffectHelper {
    public static void clearRenderEffect(android.view.View view) {
        view.setRenderEffect(null);
    }
}
