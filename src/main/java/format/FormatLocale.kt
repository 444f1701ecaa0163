package format

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.core.os.ConfigurationCompat
import java.util.Locale

/** The first locale of the composition's configuration (the JVM default when it has none). */
internal val defaultLocale: Locale
    @Composable
    @ReadOnlyComposable
    get() = ConfigurationCompat.getLocales(LocalConfiguration.current)[0] ?: Locale.getDefault()
