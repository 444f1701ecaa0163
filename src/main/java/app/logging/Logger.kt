package app.logging

import timber.log.Timber

/**
 * The app's logger: one object over Timber, reached under the names the code uses
 * (Logger.log, Logger.instance.error, Logger.Default.debug, Logger.d ...).
 */
object Logger {
    val instance: Logger get() = this
    val logger: Logger get() = this
    val Default: Logger get() = this
    val INSTANCE: Logger get() = this

    /** Sets the tag of the next message only, as Timber.tag does. */
    fun tag(tag: String) { Timber.tag(tag) }
    fun setTag(tag: String) = tag(tag)

    fun log(message: String, vararg args: Any?) = Timber.d(message, *args)
    fun debug(message: String, vararg args: Any?) = Timber.d(message, *args)
    fun d(message: String, vararg args: Any?) = Timber.d(message, *args)
    fun info(message: String, vararg args: Any?) = Timber.i(message, *args)
    fun i(message: String, vararg args: Any?) = Timber.i(message, *args)
    fun warn(message: String, vararg args: Any?) = Timber.w(message, *args)
    fun warning(message: String, vararg args: Any?) = Timber.w(message, *args)
    fun w(message: String, vararg args: Any?) = Timber.w(message, *args)
    fun error(message: String, vararg args: Any?) = Timber.e(message, *args)
    fun error(t: Throwable?, message: String, vararg args: Any?) = Timber.e(t, message, *args)
    fun e(message: String, vararg args: Any?) = Timber.e(message, *args)
    fun logError(message: String, vararg args: Any?) = Timber.e(message, *args)
}
