/*
 * Static platform pass-throughs for the MODULATE blend ordinal, pivot reset and overlapping
 * rendering. One further wrapper turns on TLS session tickets.
 */
package compose.platform;

public final class RenderNodeHelper {
    public static int getModulateBlendOrdinal() {
        return android.graphics.BlendMode.MODULATE.ordinal();
    }

    public static void resetPivot(android.graphics.RenderNode renderNode) {
        renderNode.resetPivot();
    }

    public static void enableSessionTickets(javax.net.ssl.SSLSocket socket) {
        // The platform throws IllegalArgumentException for sockets it does not supply.
        android.net.ssl.SSLSockets.setUseSessionTickets(socket, true);
    }

    public static boolean setHasOverlappingRendering(android.graphics.RenderNode renderNode) {
        // Returns the platform's answer, which is true only when the setting actually changed.
        return renderNode.setHasOverlappingRendering(true);
    }
}
