/*
 * Decides which initial screen the app opens with and publishes that choice as a single-use event.
 * handle runs two lookups at the same time on the Default dispatcher: the app config check and a
 * language update check. It picks one result and emits it into a replaying shared flow, which
 * stateFlow exposes. The config wins with ForceUpdate when the remote forced version is above the
 * bundled 3.6.2, or with LocationDisallowed. Otherwise the language result is used, and Main when
 * that is null too.
 */
package app.models

import app.logging.Logger
import app.models.interfaces.AppStartHandler
import app.models.interfaces.IpCountryApi
import app.models.interfaces.StringProvider
import kotlinx.coroutines.flow.asSharedFlow as asEventFlow
import com.belmenix.app.entities.domain.AppVersion
import com.belmenix.app.entities.domain.InitialAppScreenData
import com.belmenix.app.entities.domain.base.Resource
import com.belmenix.app.entities.domain.base.SingleUseEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.withContext

class InitialAppScreenModelImpl(
  scope: CoroutineScope,
  private val dataSource: IpCountryApi,
  private val resourceProvider: StringProvider,
) : AppStartHandler {
  /**
   * Replay of one keeps the latest choice for late collectors, and a later handle call replaces
   * it.
   */
  private val eventChannel = MutableSharedFlow<SingleUseEvent<InitialAppScreenData>>(replay = 1)
  /**
   * Sharing starts lazily; the latest event is replayed to it, so one emitted before anyone
   * collects (the start's, while the splash shows) still arrives.
   */
  override val stateFlow =
    eventChannel.asEventFlow().shareIn(scope, SharingStarted.Lazily)

  override suspend fun handle() {
    withContext(Dispatchers.Default) {
      // The app config result wins; the IP check only matters when the config yields no screen.
      val data = coroutineScope {
        // Both lookups start before either is awaited, so the language check overlaps the config
        // load.
        val appConfigJob = async { loadFromAppConfig() }
        val ipCheckJob = async { loadLanguageNotAvailableAnymoreData() }
        when (val appConfigData = appConfigJob.await()) {
          null -> {
            val ipCheckData = ipCheckJob.await()
            // For example, when the config yields null and the language is unchanged, the screen
            // is Main.
            ipCheckData ?: InitialAppScreenData.Main
          }
          else -> {
            // coroutineScope waits for all of its children, so without this cancel the result
            // would wait on an unneeded language check.
            ipCheckJob.cancel()
            appConfigData
          }
        }
      }
      eventChannel.emit(SingleUseEvent(data))
    }
  }

  private suspend fun loadFromAppConfig(): InitialAppScreenData? {
    when (val result = dataSource.loadAppConfig()) {
      is Resource.Success -> {
        val appConfig = result.data
        val forcedVersion = appConfig.android.forcedUpdateVersion
        val currentVersion = AppVersion.parse("3.6.2")!!
        if (forcedVersion != null) {
          Logger.debug("forcedVersion: %s", forcedVersion)
        } else {
          Logger.error("could not parse forced update version")
        }

        // For example, a forced version of 3.7.0 gives ForceUpdate, while 3.6.2 or lower moves on
        // to the location check.
        if (forcedVersion != null && forcedVersion > currentVersion) {
          return InitialAppScreenData.ForceUpdate(forcedVersion)
        }

        // The location check runs only when no forced update applies, and a missing reason falls
        // back to a string from the provider.
        if (appConfig.locationDisallowed) {
          val reason = appConfig.locationDisallowedReason
            ?: resourceProvider.getString(2131886366)
          return InitialAppScreenData.LocationDisallowed(reason)
        }
      }
      is Resource.Error -> Logger.error("%s", result.toString())
    }

    // Reached on an error or on a config with nothing blocking, so null leaves the decision to the
    // language check.
    return null
  }

  private suspend fun loadLanguageNotAvailableAnymoreData(): InitialAppScreenData? {
    // Any result other than Changed yields null.
    return when (val result = dataSource.updateLanguage(IpCountryApi.UpdateTrigger.LIFECYCLE_LISTENER)) {
      is IpCountryApi.UpdateResult.Changed ->
        InitialAppScreenData.LanguageNotAvailableAnymore(
          newLanguage = result.newLanguage,
          oldLanguage = result.oldLanguage,
        )
      else -> null
    }
  }
}
