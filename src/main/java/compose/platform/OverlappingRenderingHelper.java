/*
 * Single static pass-through that marks a RenderNode as having overlapping rendering.
 */
package compose.platform;

public final class OverlappingRenderingHelper {
    public static void enableOverlappingRendering(android.graphics.RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(true);
    }
}
