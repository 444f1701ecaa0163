/*
 * Supplies strings and the locale for StringProvider. Strings resolve through the attached
 * context, so attachBaseContext must run before ctx, getString or format are used.
 */
package app.models

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import app.models.interfaces.StringProvider
import java.util.Locale

class AndroidResourceProvider : StringProvider {

    private lateinit var context: ContextWrapper

    override val ctx: Context
        get() = context

    override fun attachBaseContext(context: ContextWrapper) {
        this.context = context
    }

    override fun getString(resId: Int): String {
        return this.context.getString(resId)
    }

    override fun format(args: Array<out Any>, resId: Int): String {
        return this.context.getString(resId, *args)
    }

    override fun getLocale(): Locale? {
        // Reads the system-wide configuration, not the attached context's, and returns null when
        // that locale list is empty.
        val locales = Resources.getSystem().configuration.locales
        return if (locales.isEmpty) {
            null
        } else {
            locales[0]
        }
    }
}
