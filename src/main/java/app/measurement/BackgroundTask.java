/*
 * Runs one of two jobs, chosen by the task type. Type 0 takes a BackgroundScheduler payload and
 * records that the app went to the background. It sets the background flags, starts the session
 * timer unless the debug check is true, refetches the config when needed and may schedule a batch
 * upload. Any other type treats the payload as a WakeLockHolder and force-releases it after a
 * timeout, all under the holder's lock.
 */
package app.measurement;

import android.content.Context;
import android.util.Log;

import app.session.SessionTimer;
import app.wakelock.WakeLockHolder;

import com.google.android.gms.measurement.internal.zzr;

public final class BackgroundTask implements Runnable {
    public final int taskType;
    public final Object payload;

    public BackgroundTask(Object owner, int taskType) {
        this.taskType = taskType;
        this.payload = owner;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            default: {
                WakeLockHolder releaser = (WakeLockHolder) this.payload;
                // Holding the lock keeps the check, the release and the recheck together, so other
                // calls on the same holder cannot change its state in between.
                synchronized (releaser.lock) {
                    if (releaser.isHeld() != false) {
                        Log.e("WakeLock", String.valueOf(releaser.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        releaser.release();
                        // If the lock is still held after one release, the reference count is
                        // reset to 1 before the state change is announced.
                        if (releaser.isHeld() != false) {
                            releaser.refCount = 1;
                            releaser.notifyStateChanged();
                        }
                    }
                    return;
                }
            }
            case 0: {
                BackgroundScheduler backgroundScheduler = (BackgroundScheduler)this.payload;
                SessionHolder sessionHolder = (SessionHolder)backgroundScheduler.owner.session;
                sessionHolder.checkThread();
                MutableState mutableState = (MutableState)sessionHolder.target;
                AppLogger appLogger = mutableState.logger;
                MutableState.requireInitialized(appLogger);
                appLogger.info.log("Application going to the background");
                SessionFlags sessionFlags = mutableState.sessionFlags;
                MutableState.requireReady(sessionFlags);
                // The background state is recorded in two places: in the shared session flags and
                // on the holder itself.
                sessionFlags.backgroundFlag.set(true);
                sessionHolder.checkThread();
                sessionHolder.inBackground = true;
                FeatureFlags featureFlags = mutableState.features;
                // When the debug check is false, the session timer starts from the elapsed time
                // the scheduler captured, and its task then runs at once on this thread.
                if (!featureFlags.isDebug()) {
                    long l = backgroundScheduler.elapsedMillis;
                    SessionTimer sessionTimer = sessionHolder.sessionTimer;
                    sessionTimer.start(false, false, l);
                    ((SessionTask)sessionTimer.task).execute();
                }
                MutableState.requireInitialized(appLogger);
                Long l = backgroundScheduler.timestampMillis;
                appLogger.verbose.logValue(l, "Application backgrounded at: timestamp_millis");
                EventManager eventManager = mutableState.events;
                MutableState.requireEvents(eventManager);
                eventManager.checkThread();
                eventManager.checkReady();
                MutableState mutableState2 = (MutableState)eventManager.target;
                ConfigManager configManager = mutableState2.getConfigManager();
                configManager.checkThread();
                configManager.checkReady();
                // The config is fetched again unless it is loaded and reports a version below 242600
                boolean bl = true;
                // Example: a loaded config reporting 242599 skips the refetch, while one reporting
                // 242600, or a config that isn't loaded, triggers it.
                if (configManager.isLoaded()) {
                    VersionChecker versionChecker = ((MutableState)configManager.target).config;
                    MutableState.requireReady(versionChecker);
                    if (versionChecker.getVersion() < 242600) {
                        bl = false;
                    }
                }
                if (bl) {
                    ConfigManager configManager2 = mutableState2.getConfigManager();
                    configManager2.checkThread();
                    configManager2.checkReady();
                    // The fetched app info is wrapped in a ConfigRunnable and posted to the config
                    // manager rather than applied here.
                    zzr appInfo = configManager2.fetchConfig(true);
                    configManager2.post(new ConfigRunnable(configManager2, appInfo));
                }
                if (featureFlags.isEnabled(null, PriorityKind.SCHEDULE_BATCH_UPLOAD)) {
                    VersionChecker versionChecker = mutableState.config;
                    MutableState.requireReady(versionChecker);
                    Context context = mutableState.context;
                    String string2 = context.getPackageName();
                    String string3 = featureFlags.sgtmKey;
                    boolean bl2 = versionChecker.isPackageAllowed(string2, string3);
                    long l2;
                    // An allowed package gets a fixed 1000 ms minimum latency. Any other package
                    // gets its own UPLOAD_MIN_LATENCY value. Either delay is logged and then
                    // passed unchanged to the scheduler.
                    if (bl2) {
                        l2 = 1000L;
                    } else {
                        String string4 = context.getPackageName();
                        l2 = featureFlags.getLongValue(string4, PriorityKind.UPLOAD_MIN_LATENCY);
                    }
                    MutableState.requireInitialized(appLogger);
                    Long l4 = l2;
                    appLogger.debug.logValue(l4, "[sgtm] Scheduling batch upload with minimum latency in millis");
                    MutableState.requireScheduler(mutableState.scheduler);
                    mutableState.scheduler.schedule(l2);
                }
                return;
            }
        }
    }
}
