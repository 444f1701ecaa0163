/*
 * Maps quickbet DTOs into domain models. The session supplies the odd format and currency symbol,
 * and the base URL parameters turn relative paths into absolute ones through toPath.
 * toQuickbetJalvedor reads only the first bet, derives the tax text, submit state and error, and
 * attaches a QuickbetTaxCalculator built from the same DTO. toQuickbetWithMainData wraps that
 * result with optional slip outcomes and balances.
 */
package app.mapper

import app.mapper.BalancesMapper.toBalances
import format.BalanceFormatting.currencySymbol
import app.network.ServiceInteractor.BaseUrlParams
import com.belmenix.app.entities.domain.BettingSlipOutcomes
import com.belmenix.app.entities.domain.IwSession
import com.belmenix.app.entities.domain.QuickbetJalvedor
import com.belmenix.app.entities.domain.QuickbetError
import com.belmenix.app.entities.domain.QuickbetWithMainData
import com.belmenix.app.entities.domain.SubmitState
import com.belmenix.app.entities.domain.TaxDescription
import com.belmenix.app.entities.dto.QUICKBET_SUBMISSION_RUNNING
import com.belmenix.app.entities.dto.QuickbetJalvedorDto
import com.belmenix.app.entities.dto.QuickbetWithMainDataDto
import kotlinx.collections.immutable.toImmutableList

internal fun QuickbetJalvedorDto.toQuickbetJalvedor(
    session: IwSession,
    baseUrlParams: BaseUrlParams
): QuickbetJalvedor {
    val singleBet = bets.firstOrNull()
    // Tax text is built only when mode is not "N" and both info and detailsUrl are non-blank;
    // otherwise taxDescription is null.
    val taxInfo = taxInfo?.let { taxInfoDto ->
        if (taxInfoDto.mode == "N" || (taxInfoDto.info.isNullOrBlank() || taxInfoDto.detailsUrl.isNullOrBlank()))
            null
        else
            TaxDescription(
                infoText = taxInfoDto.info?.stripEscapedNewlines() ?: "",
                detailsAbsoluteUrl = taxInfoDto.detailsUrl?.let { toPath(baseUrlParams.baseUrl, it) } ?: "",
                taxInfoExpanded = taxInfoDto.shouldExpand ?: false
            )
    }
    val winningsCalculator = QuickbetTaxCalculator(this)

    return QuickbetJalvedor(
        submitState = when (submitInfo.submissionState) {
            // Submission states 0, 3 and 9 and the QUICKBET_SUBMISSION_RUNNING constant each map
            // to their own state; any other value becomes Unknown.
            0 -> SubmitState.NotStarted
            QUICKBET_SUBMISSION_RUNNING -> SubmitState.SubmitRunning
            3 -> SubmitState.Saved
            9 -> SubmitState.Failed
            else -> SubmitState.Unknown
        },
        gameName = "${singleBet?.marketName}: ${singleBet?.name}",
        stake = singleBet?.amount ?: 0.0,
        odd = singleBet?.odd ?: 1.0,
        winCalculation = winningsCalculator,
        oddFormat = session.oddFormat,
        currency = session.currencySymbol(),
        error = error?.let { errorDto ->
            errorDto.errorInfoUrl?.let {
                // A non-null errorInfoUrl takes precedence over the error code and produces
                // ShowInfoUrl with the URL made absolute.
                QuickbetError.ShowInfoUrl(
                    infoAbsoluteUrl = toPath(baseUrlParams.baseUrl, it),
                    errorMessage = errorDto.message
                )
            } ?: run {
                // Codes 4 and 5 both become StakeLimitExceeded, and code 9 adds an absolute payin
                // link built from the culture. Any unlisted code falls back to SaveBetFailed.
                when (errorDto.error) {
                    1 -> QuickbetError.BetLocked(errorDto.message)
                    2 -> QuickbetError.BetExpired(errorDto.message)
                    3 -> QuickbetError.OddsChanged(errorDto.message)
                    4,
                    5 -> QuickbetError.StakeLimitExceeded(errorDto.message)
                    9 -> QuickbetError.NotEnoughMoney(
                        toPath(baseUrlParams.baseUrl, "${baseUrlParams.culture}/payin"),
                        errorDto.message
                    )
                    else -> QuickbetError.SaveBetFailed(errorDto.message)
                }
            }
        },
        taxDescription = taxInfo
    )
}

/**
 * When main slip info or the new balance is missing, the matching field is null; the quickbet part
 * is always converted with the same session and URL parameters.
 */
internal fun QuickbetWithMainDataDto.toQuickbetWithMainData(
    session: IwSession,
    baseUrlParams: BaseUrlParams
): QuickbetWithMainData = QuickbetWithMainData(
    betCountMainJalvedor = mainJalvedorInfo?.let { BettingSlipOutcomes(it.outcomes.toImmutableList()) },
    quickJalvedor = quickJalvedor.toQuickbetJalvedor(
        session = session,
        baseUrlParams = baseUrlParams
    ),
    newBalance = newBalance?.toBalances()
)
