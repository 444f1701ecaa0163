package tasks;

import internal.TaskImpl;

/**
 * The listener receives the TaskImpl itself, not its result.
 */
public interface TaskCompleteListener<TResult>
{
    /**
     * Called when the task is completed.
     *
     * @param task The completed task.
     */
    void onComplete( TaskImpl task );
}
