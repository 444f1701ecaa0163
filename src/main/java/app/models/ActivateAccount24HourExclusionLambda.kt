/*
 * Suspending callable that asks the API to activate the account's 24-hour exclusion.
 */
package app.models

import app.api.BelmenixApi

class ActivateAccount24HourExclusionLambda {
  suspend operator fun invoke(
    api: BelmenixApi,
    token: String,
  ) = api.activateAccount24HourExclusion(token = token)
}
