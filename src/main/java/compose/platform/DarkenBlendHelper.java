/*
 * Static pass-throughs to the platform for the DARKEN blend ordinal and turning off RenderNode
 * bounds clipping.
 */
package compose.platform;

public final class DarkenBlendHelper {
    public static int getDarkenBlendOrdinal() {
        return android.graphics.BlendMode.DARKEN.ordinal();
    }

    public static void disableClipToBounds(android.graphics.RenderNode renderNode) {
        renderNode.setClipToBounds(false);
    }
}
