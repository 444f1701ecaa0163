/*
 * Single static pass-through that sets a RenderNode's elevation.
 */
package compose.platform;

public final class ElevationHelper {
    public static void setElevation(android.graphics.RenderNode renderNode, float elevation) {
        renderNode.setElevation(elevation);
    }
}
