/*
 * Android-context string, formatting and locale access.
 */
package app.models.interfaces

import android.content.Context
import android.content.ContextWrapper
import androidx.annotation.StringRes
import java.util.Locale

interface StringProvider {
    fun getString(resId: Int): String
    /**
     * Because args is a vararg placed first, callers must pass resId by name.
     */
    fun format(vararg args: Any, @StringRes resId: Int): String
    fun attachBaseContext(context: ContextWrapper)
    fun getLocale(): Locale?
    val ctx: Context
}
