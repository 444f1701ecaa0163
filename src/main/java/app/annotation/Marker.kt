package app.annotation

/** Marks a class for the app's own bookkeeping; it has no effect at run time. */
@Target(AnnotationTarget.CLASS)
annotation class Marker
