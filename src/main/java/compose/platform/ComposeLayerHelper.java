/*
 * Static wrappers that create a RenderNode named Compose and turn off its overlapping rendering. A
 * further wrapper reads the LTE entries of a SignalStrength.
 */
package compose.platform;

public final class ComposeLayerHelper {
    public static android.graphics.RenderNode createComposeLayer() {
        return new android.graphics.RenderNode("Compose");
    }

    public static java.util.List getLteStrengths(android.telephony.SignalStrength signalStrength) {
        // Only LTE-typed entries are returned; the list is empty when the signal reports none.
        return signalStrength.getCellSignalStrengths(android.telephony.CellSignalStrengthLte.class);
    }

    public static void disableOverlappingRendering(android.graphics.RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(false);
    }
}
