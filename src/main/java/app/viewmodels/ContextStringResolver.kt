/*
 * Lambda that resolves one fixed string resource from the given Context.
 */
package app.viewmodels

import android.content.Context

val resolveTitle: (Context) -> String = {
    it.getString(
        2131886366
    )
}
