package regions

import android.content.Context
import app.util.isHmsOnly

/*
 * Per-market Braze key pickers for app.push2.CountryPlatforms, in the same form as its COM and
 * GERMANY pickers (app/push2/PlatformIdResolver.kt): one key for HMS-only devices, another for the
 * rest.
 */

val GreecePlatformLambda: (Context) -> String = { context ->
  if (context.isHmsOnly()) "API_KEY_PLACEHOLDER_5" else "API_KEY_PLACEHOLDER_6"
}

val SpainPlatformLambda: (Context) -> String = { context ->
  if (context.isHmsOnly()) "API_KEY_PLACEHOLDER_7" else "API_KEY_PLACEHOLDER_8"
}

val SwedenPlatformLambda: (Context) -> String = { context ->
  if (context.isHmsOnly()) "API_KEY_PLACEHOLDER_9" else "API_KEY_PLACEHOLDER_10"
}
