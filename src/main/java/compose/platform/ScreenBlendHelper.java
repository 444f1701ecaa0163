/*
 * Static pass-throughs to the platform for the SCREEN blend ordinal and a RenderNode's vertical
 * pivot.
 */
package compose.platform;

public final class ScreenBlendHelper {
    public static int getScreenBlendOrdinal() {
        return android.graphics.BlendMode.SCREEN.ordinal();
    }

    public static void setPivotY(android.graphics.RenderNode renderNode, float pivotY) {
        renderNode.setPivotY(pivotY);
    }
}
