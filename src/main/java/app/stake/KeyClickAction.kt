/*
 * Binds one key to the click callback as a parameterless onClick.
 */
package app.stake

class KeyClickAction(
    private val onKeyClick: (Key) -> Unit,
    private val key: Key
) : () -> Unit
{
    override fun invoke()
    {
        onKeyClick(key)
    }
}
