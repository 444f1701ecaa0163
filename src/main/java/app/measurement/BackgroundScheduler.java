/*
 * Records the moment the app went to the background, and when run hands the actual handling to the
 * uploader's queue as a type-0 BackgroundTask.
 */
package app.measurement;

import app.context.AppContext;

public final class BackgroundScheduler implements Runnable {
    public final AppContext owner;
    public final long elapsedMillis;
    public final long timestampMillis;

    /**
     * The first long is stored as the wall-clock timestamp and the second as the elapsed time, in
     * that order.
     */
    public BackgroundScheduler(AppContext owner, long l, long l2) {
        this.owner = owner;
        this.timestampMillis = l;
        this.elapsedMillis = l2;
    }

    @Override
    public final void run() {
        SessionHolder sessionHolder = (SessionHolder)this.owner.session;
        MutableState mutableState = (MutableState)sessionHolder.target;
        MutableState.requireInitialized(mutableState.uploader);
        mutableState.uploader.post(new BackgroundTask(this, 0));
    }
}
