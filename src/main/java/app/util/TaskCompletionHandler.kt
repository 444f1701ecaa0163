/*
 * Holds two untyped values whose meaning depends on the method called: markFile expects a name and
 * an object holding a directory, and onComplete expects a Task and the continuation waiting on it,
 * so any other pairing fails with a ClassCastException.
 */
package app.util

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import java.io.File
import java.io.IOException

/**
 * Depending on what it holds, resumes a continuation with the outcome of a [Task] once it
 * completes, or creates a Crashlytics marker file.
 */
class TaskCompletionHandler(private val first: Any, private val second: Any) :
    OnCompleteListener<Any?> {

    /**
     * An IOException while creating the marker is logged and swallowed; createNewFile leaves an
     * existing file alone.
     */
    fun markFile() {
        val markerName = first as String
        try {
            val fileStore = second as x6.f_2
            File(fileStore.c, markerName).createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: $markerName", e)
        }
    }

    /**
     * The outcome is read from the held task, not the argument; an exception outranks
     * cancellation, and cancellation cancels the continuation instead of resuming it.
     */
    override fun onComplete(task: Task<Any?>) {
        val source = first as Task<Any?>
        val exception = source.exception
        val continuation = second as CancellableContinuation<Any?>
        if (exception == null) {
            if (source.isCanceled) {
                continuation.cancel(null)
            } else {
                continuation.resumeWith(Result.success(source.result))
            }
        } else {
            continuation.resumeWith(Result.failure(exception))
        }
    }
}
