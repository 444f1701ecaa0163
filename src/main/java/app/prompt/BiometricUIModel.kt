/*
 * Holds the title and description text passed to authenticate().
 */
package app.prompt

public data class BiometricUIModel constructor(
    public val title: String,
    public val description: String,
)
