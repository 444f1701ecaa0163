/*
 * Static pass-throughs to the platform for a blend mode's ordinal and a RenderNode's horizontal
 * translation.
 */
package compose.platform;

public final class ColorBurnHelper {
    public static int getColorBurnBlendOrdinal() {
        return android.graphics.BlendMode.COLOR_BURN.ordinal();
    }

    public static void setTranslationX(android.graphics.RenderNode renderNode, float translationX) {
        renderNode.setTranslationX(translationX);
    }
}
