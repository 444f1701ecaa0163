/*
 * Runs two traced passes on the owner in fixed order, then clears its flag J. The first pass is
 * d.z(true) in a measureAndLayout section, and the second is n() in a checkForSemanticsChanges
 * section.
 */
package compose.platform;

import android.os.Trace;

public final class MeasureLayoutRunnable implements Runnable {
    public final androidx.compose.ui.platform.d_2 owner;

    public MeasureLayoutRunnable(androidx.compose.ui.platform.d_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        androidx.compose.ui.platform.d_2 owner = this.owner;

        Trace.beginSection("measureAndLayout");
        try {
            owner.d.z(true);
            core.Unit unit = core.Unit.INSTANCE;
        } finally {
            // Ending the section in finally keeps trace sections balanced even when the pass
            // throws. If it throws, n() is skipped and J stays set.
            Trace.endSection();
        }

        Trace.beginSection("checkForSemanticsChanges");
        try {
            owner.n();
        } finally {
            Trace.endSection();
        }
        owner.J = false;
    }
}
