/*
 * Static pass-throughs that remove a RenderNode's render effect and set extras on a ContentInfo
 * builder.
 */
package compose.platform;

public final class RenderEffectHelper {
    public static void clearRenderEffect(android.graphics.RenderNode renderNode) {
        renderNode.setRenderEffect(null);
    }

    public static void setExtras(android.view.ContentInfo.Builder builder, android.os.Bundle extras) {
        builder.setExtras(extras);
    }
}
