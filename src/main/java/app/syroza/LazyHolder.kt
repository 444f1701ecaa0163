/*
 * Holds one shared LocalValue whose initializer returns null.
 */
package app.syroza

import app.locals.LocalValue

internal object LazyHolder {
    val nullLazy = LocalValue<Any?> { null }
}
