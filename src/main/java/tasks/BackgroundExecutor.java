/*
 * Holds the shared thread pool and callback executor used by Tasks, built once in a static
 * initializer.
 */
package tasks;

import internal.ExecutorConfig;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BackgroundExecutor
{
    public static final BackgroundExecutor INSTANCE;
    public final ThreadPoolExecutor executor;
    public final ExecutorConfig.ListenerExecutor callbackExecutor;

    static
    {
        INSTANCE = new BackgroundExecutor();
    }

    public BackgroundExecutor()
    {
        final ExecutorConfig config = ExecutorConfig.instance;
        final TimeUnit seconds = TimeUnit.SECONDS;
        final LinkedBlockingQueue<Runnable> linkedBlockingQueue = new LinkedBlockingQueue<>();
        final int corePoolSize = ExecutorConfig.corePoolSize;
        final int maxPoolSize = ExecutorConfig.maxPoolSize;
        // Because the queue is unbounded, busy core threads make new work wait in the queue
        // instead of starting threads up to maxPoolSize.
        final ThreadPoolExecutor executor = new ThreadPoolExecutor( corePoolSize, maxPoolSize, 1L, seconds, linkedBlockingQueue );
        // Core threads also end after one idle second, so an unused pool keeps no threads.
        executor.allowCoreThreadTimeOut( true );
        this.executor = executor;
        this.callbackExecutor = ExecutorConfig.instance.callbackExecutor;
    }
}
