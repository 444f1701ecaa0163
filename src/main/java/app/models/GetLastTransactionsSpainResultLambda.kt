/*
 * Suspending callable that returns the API's last Spain transactions for a token.
 */
package app.models

import app.api.BelmenixApi

class GetLastTransactionsSpainResultLambda {
  suspend operator fun invoke(
    api: BelmenixApi,
    token: String,
  ) = api.getLastTransactionsSpain(token = token)
}
