package app.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import format.defaultLocale
import java.util.Locale

/** [defaultLocale] under the name the stake input calls, so number input follows the app's language. */
@Composable
@ReadOnlyComposable
fun currentLocale(): Locale = defaultLocale
