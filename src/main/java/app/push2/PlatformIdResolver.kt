/*
 * Each of the two Context lambdas returns one of two fixed strings, chosen by isHmsOnly. The third
 * lambda turns a nullable distribution platform into its display name, or "(None)" when null.
 */
package app.push2

import android.content.Context
import app.ui.debug.platformDisplayName
import app.util.isHmsOnly
import com.belmenix.app.entities.domain.base.DistributionPlatform

internal val platformLambda: (Context) -> String = { context ->
  if (context.isHmsOnly()) "API_KEY_PLACEHOLDER_1" else "API_KEY_PLACEHOLDER_2"
}

internal val noOpLambda: (Context) -> String = { context ->
  if (context.isHmsOnly()) "API_KEY_PLACEHOLDER_3" else "API_KEY_PLACEHOLDER_4"
}

internal val platformNameLambda: (DistributionPlatform?) -> String = { distributionPlatform ->
  distributionPlatform?.platformDisplayName() ?: "(None)"
}
