/*
 * Turns on a RenderNode's compositing layer, passing no Paint.
 */
package compose.platform;

public final class CompositingLayerHelper {
    public static void enableCompositingLayer(android.graphics.RenderNode renderNode) {
        renderNode.setUseCompositingLayer(true, null);
    }
}
