/*
 * A scroll position callback that throws IllegalStateException whenever it is called.
 */
package app.leagues

import app.adaptive.ScrollPosition

val ThrowingScrollHandler: (ScrollPosition) -> Unit = { throw IllegalStateException("Should not be called") }
