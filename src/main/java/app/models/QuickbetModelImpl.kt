/*
 * Implements the odds repository on top of a service interactor that passes the API and a culture
 * value to each call. Saving an amount starts a submission, and the returned flow polls the
 * quickbet until its submission state is no longer running, then maps and emits one result.
 * Accepting new odds and creating a quickbet turn DTOs into domain types using the current session
 * and base URL params, and log and return API errors as Resource.Error. On the flow path, errors
 * are instead thrown as typed exceptions chosen by error code.
 */
package app.models

import com.belmenix.app.entities.domain.BetSettings
import com.belmenix.app.entities.domain.BettingSlipOutcomes
import com.belmenix.app.entities.domain.CreateQuickbet
import com.belmenix.app.entities.domain.QuickbetJalvedor
import com.belmenix.app.entities.domain.QuickbetWithMainData
import com.belmenix.app.entities.domain.base.Resource
import com.belmenix.app.entities.dto.CreateQuickbetJalvedorDto
import com.belmenix.app.entities.dto.CreateQuickbetRequestBody
import com.belmenix.app.entities.dto.QUICKBET_SUBMISSION_RUNNING
import com.belmenix.app.entities.dto.SaveQuickbetRequestBody
import com.belmenix.app.entities.dto.QuickbetJalvedorDto
import com.belmenix.app.entities.dto.QuickbetWithMainDataDto
import app.logging.Logger
import app.mapper.toQuickbetJalvedor
import app.mapper.toQuickbetWithMainData
import app.models.interfaces.OddsRepository
import app.models.interfaces.SessionModel
import app.network.ServiceInteractor
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class QuickbetModelImpl(private val sessionProvider: SessionModel, private val apiClient: ServiceInteractor) : OddsRepository {

  /**
   * The flow is cold, so nothing is sent until it is collected, and each collection saves again;
   * it emits at most one value or throws.
   */
  override fun convertAmount(fromAmount: Double, outcomeId: Int?): Flow<QuickbetWithMainData> = flow {
    // The save response already carries submit info, so polling starts from it rather than from a
    // separate fetch.
    val result = apiClient.apiCall { api, culture -> api.saveQuickbet(culture, SaveQuickbetRequestBody(fromAmount, outcomeId)) }
    when (result) {
      is Resource.Success -> pollSubmitState(result.data)
      is Resource.Error -> throwForError(result)
    }
  }

  override suspend fun fetchOdds(): Resource<QuickbetJalvedor> {
    val result: Resource<QuickbetJalvedorDto> = apiClient.apiCall<QuickbetJalvedorDto> { api, culture -> api.acceptQuickbetNewOdds(culture) }
    return when (result) {
      is Resource.Success -> Resource.Success<QuickbetJalvedor>(
        result.data.toQuickbetJalvedor(
          sessionProvider.session,
          apiClient.createBaseUrlParams(),
        ),
      )
      is Resource.Error -> {
        Logger.instance.log("Accept new odds: Error during API call $result")
        return result
      }
    }
  }

  override suspend fun placeBet(outcomeId: Int, amount: Double?): Resource<CreateQuickbet> {
    val result: Resource<CreateQuickbetJalvedorDto> = apiClient.apiCall { api, culture -> api.createQuickbet(culture, CreateQuickbetRequestBody(outcomeId)) }
    return when (result) {
      is Resource.Success -> {
        val quickbet: CreateQuickbet = CreateQuickbet(
          betCountMainJalvedor = BettingSlipOutcomes(
            outcomes = result.data.mainJalveDorInfo.outcomes.toImmutableList(),
          ),
          quickJalvedor = result.data.quickJalvedor.toQuickbetJalvedor(
            sessionProvider.session,
            apiClient.createBaseUrlParams(),
          ),
          settings = result.data.settings?.let { settings ->
            BetSettings(settings.defaultStake ?: BetSettings.Default.defaultStake)
          } ?: BetSettings.Default,
        )
        // The amount is applied only to the returned copy, because the create request carries just
        // the outcome id. A null amount takes the settings' default stake; for example, null with
        // a default of 5.0 gives a stake of 5.0.
        val quickJalvedorWithAmount = quickbet.quickJalvedor.copy(
          stake = amount ?: quickbet.settings.defaultStake,
        )
        Resource.Success(quickbet.copy(quickJalvedor = quickJalvedorWithAmount))
      }
      is Resource.Error -> {
        Logger.instance.log("Create quickbet bet slip: Error during API call $result")
        result
      }
    }
  }

  private suspend fun FlowCollector<QuickbetWithMainData>.pollSubmitState(initialData: QuickbetWithMainDataDto) {
    var currentData = initialData
    // While the submission state is 2, wait the reported delay and query the state again
    var checkDelay = currentData.quickJalvedor.submitInfo.submissionState == QUICKBET_SUBMISSION_RUNNING
    while (checkDelay) {
      val delaySeconds = currentData.quickJalvedor.submitInfo.delay
      // Half a second is added to the reported delay, so a delay of 2 waits 2.5 seconds before the
      // next check.
      val delayDuration: Duration = delaySeconds.toDuration(DurationUnit.SECONDS) + 500.milliseconds
      delay(delayDuration)
      // Each poll fetches the whole quickbet again, and its submit info decides whether to keep
      // waiting.
      val startQuickbetSaveFlowResult = apiClient.apiCall { api, culture -> api.getQuickbet(culture) }
      when (startQuickbetSaveFlowResult) {
        is Resource.Success -> {
          currentData = startQuickbetSaveFlowResult.data
          checkDelay = currentData.quickJalvedor.submitInfo.submissionState == QUICKBET_SUBMISSION_RUNNING
        }
        is Resource.Error -> {
          // throwForError never returns, so an error ends both the loop and the flow with an
          // exception.
          throwForError(startQuickbetSaveFlowResult)
        }
      }
    }

    // Only the final, non-running data is mapped and emitted; intermediate polls emit nothing.
    val result = currentData.toQuickbetWithMainData(sessionProvider.session, apiClient.createBaseUrlParams())
    emit(result)
  }

  /**
   * Error code 401 throws a server exception and 400 throws a parse exception. Any other code
   * becomes a network exception that includes the error's text.
   */
  private fun throwForError(error: Resource.Error): Nothing {
    when (error.errorCode) {
      401 -> throw OddsRepository.ServerException("Login Required")
      400 -> throw OddsRepository.ParseException("Current Session has no quickbet")

      else -> throw OddsRepository.NetworkException("Unknown Error occured: $error")
    }
  }
}
