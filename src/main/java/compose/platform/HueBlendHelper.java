package compose.platform;

/**
 * The HUE blend ordinal, plus opting a view out of forced dark mode, needing API 29.
 */
public final class HueBlendHelper {
    public static int getHueBlendOrdinal() {
        return android.graphics.BlendMode.HUE.ordinal();
    }

    public static void disallowForceDark(android.view.View view) {
        view.setForceDarkAllowed(false);
    }
}
