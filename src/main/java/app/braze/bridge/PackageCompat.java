/*
 * Wraps three platform calls that use the newer flag-object and fallback-spacing overloads:
 * package-info flags with no bits set, boring-text metrics, and an activity lookup.
 */
package app.braze.bridge;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.text.BoringLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;

public final class PackageCompat {
    public static PackageManager.PackageInfoFlags createPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static BoringLayout.Metrics getBoringMetrics(CharSequence text, TextPaint paint, TextDirectionHeuristic direction) {
        // isBoring returns null for text that is not boring. Passing null for the metrics lets it
        // allocate fresh ones, and true turns on fallback line spacing.
        return BoringLayout.isBoring(text, paint, direction, true, null);
    }

    public static void getActivityInfo(PackageManager manager, ComponentName component, PackageManager.ComponentInfoFlags flags)
            throws android.content.pm.PackageManager.NameNotFoundException {
        // The returned ActivityInfo is discarded, so callers learn only whether
        // NameNotFoundException is thrown.
        manager.getActivityInfo(component, flags);
    }
}
