package compose.platform;

public final class LayerOffsetHelper {
    /**
     * Needs API 29. A null paint keeps default layer settings.
     */
    public static void disableCompositingLayer(android.graphics.RenderNode renderNode) {
        renderNode.setUseCompositingLayer(false, null);
    }

    public static void offsetTopAndBottom(android.graphics.RenderNode renderNode, int offsetY) {
        renderNode.offsetTopAndBottom(offsetY);
    }
}
