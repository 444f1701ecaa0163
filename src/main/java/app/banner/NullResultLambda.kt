package app.banner

/**
 * Stateless singleton that ignores its argument and always returns null.
 */
internal object NullResultLambda : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? = null
}
