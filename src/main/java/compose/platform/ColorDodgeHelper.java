/*
 * Static pass-throughs to the platform for a blend mode ordinal and a RenderNode's ambient shadow
 * color.
 */
package compose.platform;

public final class ColorDodgeHelper {
    public static int getColorDodgeBlendOrdinal() {
        return android.graphics.BlendMode.COLOR_DODGE.ordinal();
    }

    /**
     * The color is a packed ARGB int.
     */
    public static void setAmbientShadowColor(android.graphics.RenderNode renderNode, int ambientShadowColor) {
        renderNode.setAmbientShadowColor(ambientShadowColor);
    }
}
