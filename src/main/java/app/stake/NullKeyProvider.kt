package app.stake

// Gives every grid item the same (null) content type
internal object NullKeyProvider : (Any) -> Any?
{
    /**
     * The item is ignored, so even Backspace yields null.
     */
    override fun invoke(item: Any): Any?
    {
        return null
    }
}
