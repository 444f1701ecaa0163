/*
 * Static pass-throughs to the platform for the OVERLAY blend ordinal and a RenderNode's camera
 * distance.
 */
package compose.platform;

public final class OverlayBlendHelper {
    public static int getOverlayBlendOrdinal() {
        return android.graphics.BlendMode.OVERLAY.ordinal();
    }

    public static void setCameraDistance(android.graphics.RenderNode renderNode, float cameraDistance) {
        renderNode.setCameraDistance(cameraDistance);
    }
}
