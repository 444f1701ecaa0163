/*
 * A Runnable that, when run, flushes pending live updates through the owner's service. The boolean
 * passed to the constructor is not kept.
 */
package app.measurement;

public final class FlushTask implements Runnable {
    public final SignalRLiveUpdatesReceivingBehavior owner;

    public FlushTask(SignalRLiveUpdatesReceivingBehavior signalRLiveUpdatesReceivingBehavior, boolean bl) {
        this.owner = signalRLiveUpdatesReceivingBehavior;
    }

    @Override
    public final void run() {
        this.owner.service.flushUpdates();
    }
}
