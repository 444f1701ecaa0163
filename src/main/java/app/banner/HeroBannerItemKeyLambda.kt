/*
 * Key provider that passes items[index] to NullResultLambda, so every key is null.
 */
package app.banner

internal class HeroBannerItemKeyLambda(
  private val infinite: NullResultLambda,
  private val items: List<Any?>,
  ) : (Int) -> Any? {
  override fun invoke(index: Int): Any? = infinite(items[index])
}
