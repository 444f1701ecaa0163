/*
 * Abstract result of an asynchronous operation: failure, value and success flag.
 */
package tasks;

public abstract class Task<TResult>
{
    public abstract Exception getException();

    public abstract TResult getResult();

    public abstract boolean isSuccessful();
}
