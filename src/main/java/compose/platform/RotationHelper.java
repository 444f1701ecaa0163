/*
 * Static pass-throughs that set a RenderNode's X rotation and shift it horizontally by whole
 * pixels.
 */
package compose.platform;

public final class RotationHelper {
    public static void setRotationX(android.graphics.RenderNode renderNode, float rotationX) {
        renderNode.setRotationX(rotationX);
    }

    public static void offsetLeftAndRight(android.graphics.RenderNode renderNode, int offsetX) {
        renderNode.offsetLeftAndRight(offsetX);
    }
}
