package tasks;

import internal.TaskImpl;

public final class TaskCompletionSource<TResult>
{
    public final TaskImpl<TResult> task = new TaskImpl<>();

    /**
     * Sets the task's result to an exception.
     *
     * @param exception exception to set as the result
     */
    public final void setException( final Exception exception )
    {
        final TaskImpl<TResult> task = this.task;
        synchronized ( task.lock )
        {
            // Only the first call to setResult or setException takes effect. Later calls leave the
            // stored outcome unchanged.
            if ( !task.complete )
            {
                task.complete = true;
                task.exception = exception;
                // notifyAll wakes threads waiting on lock. Listeners are notified while that lock
                // is still held.
                task.lock.notifyAll();
                task.notifyListeners();
            }
        }
    }

    /**
     * Sets the task's result.
     *
     * @param result the result to post
     */
    public final void setResult( final TResult result )
    {
        final TaskImpl<TResult> task = this.task;
        synchronized ( task.lock )
        {
            if ( !task.complete )
            {
                task.complete = true;
                task.result = result;
                task.lock.notifyAll();
                task.notifyListeners();
            }
        }
    }
}
