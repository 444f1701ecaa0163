/*
 * Holds display text either as a literal string or as a string resource id, which unwrap resolves
 * to text with the given Context only when it is called.
 */
package com.belmenix.app.entities.domain.base

import android.content.Context
import androidx.annotation.StringRes

sealed class RuntimeString {
    class TextString(val text: String) : RuntimeString()
    class ResourceString(@StringRes val resId: Int) : RuntimeString()

    fun unwrap(context: Context): String = when (this) {
        is TextString -> text
        is ResourceString -> context.resources.getString(resId)
    }

    companion object {
        fun create(resId: Int): RuntimeString = ResourceString(resId)

        fun create(text: String): RuntimeString = TextString(text)
    }
}
