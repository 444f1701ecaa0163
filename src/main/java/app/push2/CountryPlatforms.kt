/*
 * Lists the supported countries and maps each one to a function that derives a string from a
 * Context. COM and GERMANY use the lambdas declared in this package; the others come from regions.
 */
package app.push2

import android.content.Context
import app.util.Country
import regions.GreecePlatformLambda
import regions.SpainPlatformLambda
import regions.SwedenPlatformLambda

internal object CountryPlatforms {
  val countries: Array<Country> =
      arrayOf(
        Country.COM,
        Country.GERMANY,
        Country.GREECE,
        Country.SPAIN,
        Country.SWEDEN,
      )

  val platformMappings: Map<Country, (Context) -> String> =
    mapOf(
      Country.COM to platformLambda,
      Country.GERMANY to noOpLambda,
      Country.GREECE to GreecePlatformLambda,
      Country.SPAIN to SpainPlatformLambda,
      Country.SWEDEN to SwedenPlatformLambda,
    )
}
