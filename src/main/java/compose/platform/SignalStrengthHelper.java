/*
 * Static one-call wrappers over the platform for the CLEAR blend ordinal, the CDMA entries of a
 * SignalStrength, and a RenderNode's horizontal pivot.
 */
package compose.platform;

public final class SignalStrengthHelper {
    public static int getClearBlendOrdinal() {
        return android.graphics.BlendMode.CLEAR.ordinal();
    }

    public static java.util.List getCdmaStrengths(android.telephony.SignalStrength signalStrength) {
        return signalStrength.getCellSignalStrengths(android.telephony.CellSignalStrengthCdma.class);
    }

    public static void setPivotX(android.graphics.RenderNode renderNode, float pivotX) {
        renderNode.setPivotX(pivotX);
    }
}
