/*
 * Holds two shared values, built together on first access of the object; defaultInstance is the
 * fallback ImageLoaderSingleton uses.
 */
package app.image.loading

object ImageDefaults {
    val unitResult = F2.f_2.b_2(Unit)
    val defaultInstance = F2.y_2()
}
