/*
 * Requests extended details for an account transaction through the view model's repository and
 * reports the outcome as a snackbar in the footer state. Both loading flags are raised before the
 * call and lowered after the footer update. Every result other than Resource.Success, including
 * errors, produces the generic API error snackbar with the Generic source.
 */
package app.viewmodels

import app.api.ApiService
import app.ui.effects.NavEvent
import app.ui.effects.ErrorMessageSource
import com.belmenix.app.R
import com.belmenix.app.entities.domain.base.Resource
import kotlinx.coroutines.flow.update

internal class ExtendedTransactionDetailsCoroutine(
    private val viewModel: AccountTransactionViewModel
) {
    suspend operator fun invoke() {
        with(viewModel) {
            _requestingExtendedDetails.update { true }
            _isLoading.update { true }

            val result = repository.execute(null, {
                service: ApiService, transactionId: String? ->
                service.getExtendedTransactionDetails(transactionId)
            })

            _footer.update {
                when (result) {
                    is Resource.Success -> {
                        NavEvent.ShowSnackBar(
                            message = resources.getString(R.string.snack_bar_applied_wager),
                            source = ErrorMessageSource.None
                        )
                    }

                    else -> {
                        NavEvent.ShowSnackBar(
                            message = resources.getString(R.string.api_error_general),
                            source = ErrorMessageSource.Generic
                        )
                    }
                }
            }

            // The flags are cleared only after the footer already holds the snackbar.
            _requestingExtendedDetails.update { false }
            _isLoading.update { false }
        }
    }
}
