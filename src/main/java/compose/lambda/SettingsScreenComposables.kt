package compose.lambda

object SettingsScreenComposables {
    /**
     * Holds one shared wrapper around SettingsItemPlaceholder.INSTANCE, reused by every caller.
     */
    val itemLambda = b0.a_2(false, 1648662430, SettingsItemPlaceholder.INSTANCE)
}
