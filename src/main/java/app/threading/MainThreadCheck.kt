package app.threading

import android.os.Looper

/**
 * Check if the current thread is NOT the main thread.
 */
internal object MainThreadCheck : () -> Boolean {
    /**
     * This returns true when the caller is anywhere except the main looper's thread.
     */
    override fun invoke(): Boolean {
        return !Looper.getMainLooper().isCurrentThread
    }
}
