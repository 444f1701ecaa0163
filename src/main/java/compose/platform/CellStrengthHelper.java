/*
 * Static one-call wrappers over platform APIs for blend modes, render nodes and cell signal
 * strength.
 */
package compose.platform;

public final class CellStrengthHelper {
    public static int getLightenBlendOrdinal() {
        // An ordinal is the enum position, so it only matches ordinals from the same BlendMode
        // enum.
        return android.graphics.BlendMode.LIGHTEN.ordinal();
    }

    public static android.graphics.RenderNode createGraphicsLayer() {
        return new android.graphics.RenderNode("graphicsLayer");
    }

    public static java.util.List getWcdmaStrengths(android.telephony.SignalStrength signalStrength) {
        return signalStrength.getCellSignalStrengths(android.telephony.CellSignalStrengthWcdma.class);
    }
}
