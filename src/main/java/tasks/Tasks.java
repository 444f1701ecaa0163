/*
 * Blocks a worker thread on a task's outcome and runs callables on the shared background pool.
 * await reads the completion flag under the task's lock and returns or throws at once if the task
 * is done. Otherwise it attaches callbacks that feed a latch and waits on it. submit passes a
 * fresh TaskCompletionSource and the callable to a CallableRunner on the pool and returns that
 * source's task.
 */
package tasks;

import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

import internal.Awaits;
import internal.CallableRunner;
import internal.FailureCallback;
import internal.SuccessCallback;
import internal.TaskImpl;

public final class Tasks
{
    public static <TResult> TResult await( final Task<TResult> task ) throws ExecutionException, InterruptedException
    {
        // Waiting would block the main looper, so the call is rejected before the task is touched.
        if ( Looper.myLooper() == Looper.getMainLooper() )
        {
            throw new IllegalStateException( "await must not be called on the UI thread" );
        }
        final TaskImpl taskImpl = ( TaskImpl ) task;
        final boolean complete;
        synchronized ( taskImpl.lock )
        {
            complete = taskImpl.complete;
        }
        if ( complete )
        {
            if ( !task.isSuccessful() )
            {
                throw new ExecutionException( task.getException() );
            }
            return task.getResult();
        }
        // Both callbacks report to one latch listener through the callback executor, so either
        // outcome can end the wait below.
        final Awaits.LatchListener latchListener = new Awaits.LatchListener<>();
        final BackgroundExecutor backgroundExecutor = BackgroundExecutor.INSTANCE;
        ( ( TaskImpl<TResult> ) task ).addListener( new SuccessCallback<>( backgroundExecutor.callbackExecutor, latchListener ) );
        ( ( TaskImpl<TResult> ) task ).addListener( new FailureCallback<>( backgroundExecutor.callbackExecutor, latchListener ) );
        latchListener.latch.await();
        if ( !task.isSuccessful() )
        {
            throw new ExecutionException( task.getException() );
        }
        return task.getResult();
    }

    /**
     * Run the given callable on the background executor. The Task's result will be the result of the callable.
     *
     * @param callable The body of code to call.
     * @return A Task representing the execution of the callable.
     */
    public static TaskImpl submit( final Callable callable )
    {
        final ThreadPoolExecutor executor = BackgroundExecutor.INSTANCE.executor;
        final TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
        try
        {
            executor.execute( new CallableRunner( taskCompletionSource, callable ) );
        }
        catch ( final Exception exception )
        {
            // If the pool refuses the runner, the returned task is already failed with that
            // exception rather than the exception reaching the caller.
            taskCompletionSource.setException( exception );
        }
        return taskCompletionSource.task;
    }
}
