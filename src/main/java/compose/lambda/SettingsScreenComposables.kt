/*
 * Holds one shared composable lambda instance built around SettingsItemPlaceholder.INSTANCE.
 */
package compose.lambda

import androidx.compose.runtime.internal.composableLambdaInstance

object SettingsScreenComposables {
    val itemLambda = composableLambdaInstance(1648662430, false, SettingsItemPlaceholder.INSTANCE)
}
