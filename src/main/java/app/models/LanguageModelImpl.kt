/*
 * Loads the backend app config and publishes it through a StateFlow, and decides on each language
 * trigger whether to re-resolve the UI language against the backend's language list.
 * updateLanguage picks a path from the trigger and the current LanguageSource selection.
 * resolveLanguage loads the list and returns a proposed selection with an UpdateResult. apply and
 * applyLocale then persist the selection and switch the process-wide default locale and the
 * resources configuration. Shared state is the cultureState selection, the global
 * AppUtils.defaultLocale and the Locale default.
 */
package app.models

import android.content.res.Configuration
import android.os.LocaleList
import app.models.interfaces.IpCountryApi
import app.models.interfaces.IpCountryApi.UpdateResult
import app.models.interfaces.IpCountryApi.UpdateTrigger
import app.models.interfaces.LanguageSource
import app.models.interfaces.StringProvider
import app.network.ServiceInteractor
import app.util.AppUtils
import app.logging.Logger
import com.belmenix.app.entities.domain.AppConfig
import com.belmenix.app.entities.domain.AppFlags
import com.belmenix.app.entities.domain.AppVersion
import com.belmenix.app.entities.domain.CountryCode
import com.belmenix.app.entities.domain.Features
import com.belmenix.app.entities.domain.LanguageInfo
import com.belmenix.app.entities.domain.SpecialEvent
import com.belmenix.app.entities.domain.base.Resource
import com.belmenix.app.entities.domain.base.map
import com.belmenix.app.entities.dto.LanguageInfoDto
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Locale

internal class LanguageModelImpl(
	private val api: ServiceInteractor,
	private val localeSource: StringProvider,
	private val cultureState: LanguageSource,
) : IpCountryApi {
	/**
	 * Stays null until the first successful loadAppConfig; language exposes this same mutable
	 * object.
	 */
	private val lang = MutableStateFlow<AppConfig?>(null)
	override val language: MutableStateFlow<AppConfig?> = lang

	/**
	 * Maps the response to the domain model with defaults: missing booleans become false,
	 * maxBetCount falls back to 20, and a special event is kept only when its type is 1, with a
	 * null URL turned into an empty string. An Error response is returned unchanged and leaves the
	 * flow untouched.
	 */
	override suspend fun loadAppConfig(): Resource<AppConfig> =
		when (val response = api.apiCall(ServiceInteractor.CacheKey()) { remote, _ -> remote.getAppConfig() }) {
			is Resource.Success -> {
				val appConfig = response.data
				AppConfig(
					ipCountry = CountryCode.ofString(appConfig.ipCountry),
					features = Features(
						chipsWallet = appConfig.features.chipsWallet == true,
						showVerificationLink = appConfig.features.showVerificationLink == true,
						maxBetCount = appConfig.features.maxBetCount ?: 20,
						currentSpecialEvent = appConfig.features.currentSpecialEvent
							?.takeIf { it.type == 1 }
							?.let { SpecialEvent(it.specialEventUrl.orEmpty()) },
						showHeaderPlayerProtection = appConfig.features.showHeaderPlayerProtection ?: false
					),
					android = AppFlags(
						forcedUpdateVersion = AppVersion.parse(appConfig.android.forcedUpdateVersion)
					),
					locationDisallowed = appConfig.locationDisallowed,
					locationDisallowedReason = appConfig.locationDisallowedReason,
					backendDebugInfo = appConfig.debug.orEmpty(),
					isInternalIP = appConfig.isSbsIp ?: false,
				).let { config ->
					// publish the freshly loaded config before handing it out
					lang.emit(config)
					Resource.Success(config)
				}
			}

			is Resource.Error   -> response
		}

	override suspend fun updateLanguage(trigger: UpdateTrigger): UpdateResult {
		// A lifecycle trigger does nothing while cultureState reports no auto-detect.
		if (!cultureState.isAutoDetect && trigger == UpdateTrigger.LIFECYCLE_LISTENER) {
			Logger.log("Skipped Lifecycle Update")
			return UpdateResult.Skipped
		}

		// Null when the provider has no locale; otherwise a bare language code such as "de".
		val systemLanguage = localeSource.getLocale()?.language

		// ON_CREATE: a default selection always re-resolves, and a user choice never does. An auto
		// selection re-resolves unless both languages are known and equal: last known "de" with
		// system "de" gives false, system "fr" gives true, and either one null gives true.
		// LIFECYCLE_LISTENER re-resolves only for an auto selection.
		val needLanguageUpdateWithAPI = when (trigger) {
			UpdateTrigger.ACTIVITY_ON_CREATE -> {
				when (val selection = cultureState.selection) {
					is LanguageSource.LanguageSelection.DefaultLanguageSelection    -> true
					is LanguageSource.LanguageSelection.UserLanguageSelection       -> false // user selected an individual language
					is LanguageSource.LanguageSelection.AutoLanguageSelection       -> {
						!(
							selection.lastKnownDeviceLanguage != null && systemLanguage != null &&
							selection.lastKnownDeviceLanguage == systemLanguage
							)
					}
				}
			}

			UpdateTrigger.LIFECYCLE_LISTENER         -> {
				// LANGUAGE CHECK -> second part
				when (cultureState.selection) {
					is LanguageSource.LanguageSelection.AutoLanguageSelection       -> true
					else                                      -> false
				}
			}
		}

		Logger.log("needLanguageUpdateWithAPI: $needLanguageUpdateWithAPI -> (${trigger}, ${cultureState.selection.javaClass.simpleName}, ${systemLanguage})")
		when {
			needLanguageUpdateWithAPI -> {
				Logger.log("query available languages from api")
				// Even when resolution fails, apply still re-applies and stores the current
				// selection, because resolveLanguage then returns it unchanged.
				return apply(resolveLanguage(systemLanguage, cultureState.selection))
			}

			// Reached on lifecycle triggers with a non-auto selection. It checks that the stored
			// language is still offered and switches only on a Changed result.
			trigger == UpdateTrigger.LIFECYCLE_LISTENER     -> {
				// LANGUAGE CHECK -> first part
				Logger.log("Check UserChoice is still available")
				resolveLanguage(systemLanguage, cultureState.selection).let { (newSelection, updateResult) ->
					when (updateResult) {
						is UpdateResult.Changed -> {
							// currently hold language is not available anymore
							cultureState.setSelection(newSelection)
							applyLocale(newSelection.languageInfo.cultureName)
							return updateResult
						}

						else                    -> Unit
					}
				}
			}
		}

		// Fallback for every path that did not return: re-applies the stored language, so the
		// locale matches the selection even when nothing changed.
		applyLocale(cultureState.getLanguageCode())
		return IpCountryApi.UpdateResult.Current(cultureState.languageInfo)
	}

	/**
	 * Applies the locale before storing the selection; the result from resolveLanguage is passed
	 * through untouched.
	 */
	private fun apply(resolved: Pair<LanguageSource.LanguageSelection, IpCountryApi.UpdateResult>): IpCountryApi.UpdateResult {
		val (newSelection, updateResult) = resolved
		Logger.log("set language to: ${newSelection.languageInfo}")
		applyLocale(newSelection.languageInfo.cultureName)
		cultureState.setSelection(newSelection)
		return updateResult
	}

	/**
	 * The cache key is null, and the culture argument comes from apiCall; each DTO is copied field
	 * for field.
	 */
	override suspend fun loadLanguages(): Resource<List<LanguageInfo>> =
		api.apiCall(null) { remote, culture -> remote.getLanguages(culture) }.map { languages: List<LanguageInfoDto> ->
			languages.map { availableLanguageDto: LanguageInfoDto ->
				LanguageInfo(
					displayName = availableLanguageDto.displayName,
					cultureName = availableLanguageDto.cultureName,
					flag = availableLanguageDto.flag,
				)
			}
		}

	private suspend fun resolveLanguage(
		cultureName: String?,
		current: LanguageSource.LanguageSelection,
	): Pair<LanguageSource.LanguageSelection, IpCountryApi.UpdateResult> {
		// Exact cultureName match first, then "en", then the first entry; null only for an empty
		// list. With [fr, en], "de" gives en; with [fr] it gives fr. The match is exact, so "de"
		// does not match "de-DE".
		fun resolveLanguage(cultureName: String?, languages: List<LanguageInfo>): LanguageInfo? {
			val firstMatchingCultureName = languages.firstOrNull { it.cultureName == cultureName }
			return firstMatchingCultureName ?: languages.firstOrNull { it.cultureName == "en" } ?: languages.firstOrNull()
		}

		return when (val languagesResponse = loadLanguages()) {
			is Resource.Success -> {
				Logger.log("available languages: ${languagesResponse.data}")
				val autoLanguage = resolveLanguage(cultureName, languagesResponse.data)
				// The proposal is an auto selection whenever the list is non-empty; the current
				// selection is kept only for an empty list.
				val newLanguageSelection = if (autoLanguage != null) {
					LanguageSource.LanguageSelection.AutoLanguageSelection(autoLanguage, cultureName)
				} else current
				val isCurrentlyDefaultLanguageSelection = current is LanguageSource.LanguageSelection.DefaultLanguageSelection
				val isCurrentLanguageAvailable = languagesResponse.data.firstOrNull { it.cultureName == current.languageInfo.cultureName } != null
				// A non-default selection missing from the list gives Changed: a user choice "it"
				// with list [de, en] and system "de" gives Changed(de, it). A default selection
				// never yields Changed; otherwise any resolved language gives Available, and an
				// empty list gives Unresolved.
				val updateResult = when {
					!isCurrentlyDefaultLanguageSelection && !isCurrentLanguageAvailable -> IpCountryApi.UpdateResult.Changed(
						newLanguageSelection.languageInfo, current.languageInfo
					)

					autoLanguage != null                                                -> IpCountryApi.UpdateResult.Available(autoLanguage)
					else                                                                -> IpCountryApi.UpdateResult.Unresolved(
						languageInfo = current.languageInfo, debugMessage = null
					)
				}

				Pair(newLanguageSelection, updateResult)
			}

			is Resource.Error   -> {
				// On a failed request the current selection is kept, and the backend's error
				// message travels in the result.
				val unresolved = IpCountryApi.UpdateResult.Unresolved(
					languageInfo = current.languageInfo, debugMessage = languagesResponse.errorMessage
				)
				Pair(current, unresolved)
			}
		}
	}

	/**
	 * Resources.updateConfiguration is deprecated, hence the suppression. The call changes the
	 * resources of localeSource.ctx in place, so later lookups through that context use the new
	 * locale. The Locale is built from the bare code, for example Locale("de").
	 */
	@Suppress("DEPRECATION")
	private fun applyLocale(languageCode: String) {
		AppUtils.defaultLocale = Locale(languageCode)
		Locale.setDefault(AppUtils.defaultLocale)

		val oldContext = localeSource.ctx

		val config = Configuration(oldContext.resources.configuration).apply {
			setLocales(LocaleList(AppUtils.defaultLocale))
		}

		val resources = oldContext.resources
		resources.updateConfiguration(config, resources.displayMetrics)
	}
}
