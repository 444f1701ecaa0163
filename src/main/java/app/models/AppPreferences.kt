/*
 * Stores and reads app settings in one SharedPreferences instance to implement SettingsModel, with
 * one key per setting taken from the companion object. Each getter reads the stored value and
 * supplies a fallback when the key is missing, and each setter writes through an editor. Only
 * setReady writes synchronously, while reads from the same instance see all writes at once.
 * Several keys are shared by two members: custom_base_url is read by appVersion and written by
 * setToken, custom_signalr_base_url_enabled pairs setFlag with isLoggedIn, and
 * show_bottom_bar_tutorial is read by isDebug and written by setVisible and reset.
 */
package app.models

import android.content.SharedPreferences
import androidx.core.content.edit
import app.models.interfaces.LanguageSource.LanguageSelection
import app.models.interfaces.LanguageSource.LanguageSelection.AutoLanguageSelection
import app.models.interfaces.LanguageSource.LanguageSelection.DefaultLanguageSelection
import app.models.interfaces.LanguageSource.LanguageSelection.UserLanguageSelection
import app.models.interfaces.SettingsModel
import app.util.Tracker
import app.util.Country
import app.util.currentCountry
import app.util.isGermany
import app.util.isRestrictedMarket
import app.util.fromJson
import app.util.toJson
import com.belmenix.app.entities.domain.BasicAuthHeader
import com.belmenix.app.entities.domain.LanguageInfo
import com.belmenix.app.entities.domain.SportId
import com.belmenix.app.entities.domain.base.DistributionPlatform
import com.belmenix.app.entities.domain.base.ourDistributionPlatform

class AppPreferences(private val preferences: SharedPreferences) : SettingsModel {
  override var languageSelection: LanguageSelection
    get() {
      val languageInfo = preferences.getString(PREF_SELECTED_LANGUAGE, "")
      val info = languageInfo.fromJson<LanguageInfo>()
      val override = preferences.getBoolean(PREF_LANGUAGE_OVERRIDE, false)
      val lastUsed = preferences.getString(PREF_LAST_DEVICE_LANGUAGE, null)

      return when {
        // When fromJson yields no LanguageInfo, the result is DefaultLanguageSelection whatever
        // the override flag says.
        info == null -> DefaultLanguageSelection
        // Without the override flag the language counts as chosen automatically, so the last
        // recorded device language, possibly null, travels with it.
        !override -> AutoLanguageSelection(info, lastUsed)
        else -> UserLanguageSelection(info)
      }
    }
    set(value) {
      preferences
        .edit()
        .apply {
          putString(PREF_SELECTED_LANGUAGE, (value.languageInfo).toJson())
          // Only a UserLanguageSelection sets the override flag and any other selection clears it,
          // so a later read returns AutoLanguageSelection as long as the stored info parses.
          putBoolean(PREF_LANGUAGE_OVERRIDE, value is UserLanguageSelection)
          if (value is AutoLanguageSelection) {
            // The device language is written only for an automatic selection with a non-null
            // value, otherwise the earlier stored value stays.
            value.lastKnownDeviceLanguage?.let { putString(PREF_LAST_DEVICE_LANGUAGE, it) }
          }
          apply()
        }
        .apply()
    }
  override var authHeader: BasicAuthHeader
    get() {
      val basicAuthHeaderRaw = preferences.getString(PREF_BASIC_AUTH_HEADER, "")
      // A missing or blank entry, or one that fromJson cannot turn into a BasicAuthHeader, ends as
      // BasicAuthHeader.empty, so callers never get null.
      val basicAuthHeader =
        if (basicAuthHeaderRaw == null || basicAuthHeaderRaw.isBlank()) {
          null
        } else {
          basicAuthHeaderRaw.fromJson<BasicAuthHeader>()
        }
      return basicAuthHeader ?: BasicAuthHeader.empty
    }
    set(value) {
      preferences.edit().putString(PREF_BASIC_AUTH_HEADER, value.toJson()).apply()
    }

  override val count: SportId
    get() {
      // An unset key reads as today, and a stored lastMinute is also returned as today: after
      // setSelected(SportId.lastMinute) this gives today while the stored int stays lastMinute.
      val sportId = SportId.ofInt(preferences.getInt(PREF_SPORT_ID, SportId.today.toInt()))
      return when (sportId) {
        SportId.lastMinute -> SportId.today
        else -> sportId
      }
    }

  override val isEnabled: Boolean
    get() = preferences.getBoolean(PREF_FORCE_BOTTOM_BAR_TUTORIAL, false)

  override fun setEnabledFlag(value: Boolean) {
    preferences.edit { putBoolean(PREF_FORCE_BOTTOM_BAR_TUTORIAL, value) }
  }

  /**
   * Reads back the entry whose getPlatformName() equals the stored string, so a missing key or a
   * name matching no entry gives null.
   */
  override var distributionPlatform: DistributionPlatform?
  get() =
    preferences.getString(PREF_FAKED_DISTRIBUTION_PLATFORM, null)?.let { platformName ->
      DistributionPlatform.entries.find { it.getPlatformName() == platformName }
    }
  set(platform) {
    preferences.edit {
      // A null platform removes the key, so the getter returns null again.
      platform?.let { putString(PREF_FAKED_DISTRIBUTION_PLATFORM, it.getPlatformName()) }
        ?: remove(PREF_FAKED_DISTRIBUTION_PLATFORM)
    }
  }

  override fun setFlag(value: Boolean) {
    preferences.edit().putBoolean(PREF_CUSTOM_SIGNALR_BASE_URL_ENABLED, value).apply()
  }

  override val appVersion: String
    get() {
      // Falls back to the default API base URL constant until setToken stores a custom one.
      return preferences.getString(PREF_CUSTOM_BASE_URL, DEFAULT_API_BASE_URL)!!
    }

  override fun setAllowed(category: Tracker, enabled: Boolean) {
    preferences
      .edit()
      .apply {
        putBoolean(
          when (category) {
            Tracker.ADJUST_ANALYTICS -> PREF_ADJUST_ANALYTICS
            Tracker.FIREBASE_CRASHLYTICS -> PREF_FIREBASE_CRASHLYTICS
            Tracker.FIREBASE_ANALYTICS -> PREF_FIREBASE_ANALYTICS
          },
          enabled,
        )
      }
      .apply()
  }

  override fun setReady(value: Boolean) {
    // commit = true writes synchronously, so the value is on disk before this returns, unlike the
    // asynchronous apply used by the other setters.
    preferences.edit(commit = true) { putBoolean(PREF_TIMEOUT_API_REQUESTS, value) }
  }

  override val isReady: Boolean
    get() = preferences.getBoolean(PREF_TIMEOUT_API_REQUESTS, false)

  override val isLoggedIn: Boolean
    get() = preferences.getBoolean(PREF_CUSTOM_SIGNALR_BASE_URL_ENABLED, false)

  override fun setToken(url: String) {
    preferences.edit().putString(PREF_CUSTOM_BASE_URL, url).apply()
  }

  override val isDebug: Boolean
    get() {
      // Example: for a Play Store build whose country is GERMANY, not restricted, with isGermany()
      // true, every term is false and the default is false; any other platform makes it true.
      val enableApiErrorDialogByDefault =
        ourDistributionPlatform != DistributionPlatform.GooglePlayStore ||
          currentCountry() !in listOf(Country.COM, Country.GERMANY) ||
          isRestrictedMarket() ||
          !(if (isGermany()) {
            ourDistributionPlatform == DistributionPlatform.GooglePlayStore
          } else {
            currentCountry() == Country.SWEDEN
          }) ||
          currentCountry() in listOf(Country.COM, Country.GREECE)

      // A value stored by setVisible or reset takes precedence over the computed default.
      return preferences.getBoolean(PREF_SHOW_BOTTOM_BAR_TUTORIAL, enableApiErrorDialogByDefault)
    }

  override fun setSelected(sport: SportId) {
    preferences.edit().putInt(PREF_SPORT_ID, sport.toInt()).apply()
  }

  override fun setVisible(visible: Boolean) {
    preferences.edit().putBoolean(PREF_SHOW_BOTTOM_BAR_TUTORIAL, visible).apply()
  }

  override fun reset() {
    // Stores false rather than removing the key, so isDebug stays false afterwards instead of
    // returning to the computed default.
    preferences.edit().putBoolean(PREF_SHOW_BOTTOM_BAR_TUTORIAL, false).apply()
  }

  /**
   * Categories never set count as allowed, since the default passed is true.
   */
  override fun isAllowed(category: Tracker): Boolean =
    preferences.getBoolean(
      when (category) {
        Tracker.ADJUST_ANALYTICS -> PREF_ADJUST_ANALYTICS
        Tracker.FIREBASE_CRASHLYTICS -> PREF_FIREBASE_CRASHLYTICS
        Tracker.FIREBASE_ANALYTICS -> PREF_FIREBASE_ANALYTICS
      },
      true,
    )

  /**
   * Reads and writes the custom_base_url_enabled flag, false when never set.
   */
  override var hasPending: Boolean
    get() = preferences.getBoolean(PREF_CUSTOM_BASE_URL_ENABLED, false)
    set(value) {
      preferences.edit().putBoolean(PREF_CUSTOM_BASE_URL_ENABLED, value).apply()
    }

  /**
   * Falls back to the default SignalR base URL constant when nothing was stored.
   */
  override var label: String
    get() = preferences.getString(PREF_CUSTOM_SIGNALR_BASE_URL, DEFAULT_SIGNALR_BASE_URL)!!
    set(value) {
      preferences.edit().putString(PREF_CUSTOM_SIGNALR_BASE_URL, value).apply()
    }

  companion object {
    private const val DEFAULT_API_BASE_URL = "https://appapi.belmenix.de/"
    private const val DEFAULT_SIGNALR_BASE_URL = "https://sr5.gamesassists.com"
    private const val PREF_SELECTED_LANGUAGE = "selected_language"
    private const val PREF_SPORT_ID = "sports_id"
    private const val PREF_CUSTOM_BASE_URL = "custom_base_url"
    private const val PREF_CUSTOM_BASE_URL_ENABLED = "custom_base_url_enabled"
    private const val PREF_CUSTOM_SIGNALR_BASE_URL_ENABLED = "custom_signalr_base_url_enabled"
    private const val PREF_CUSTOM_SIGNALR_BASE_URL = "custom_signalr_base_url"
    private const val PREF_SHOW_BOTTOM_BAR_TUTORIAL = "show_bottom_bar_tutorial"
    private const val PREF_FORCE_BOTTOM_BAR_TUTORIAL = "force_bottom_bar_tutorial"
    private const val PREF_FIREBASE_ANALYTICS = "FIREBASE_ANALYTICS"
    private const val PREF_FIREBASE_CRASHLYTICS = "FIREBASE_CRASHLYTICS"
    private const val PREF_ADJUST_ANALYTICS = "ADJUST_ANALYTICS"
    private const val PREF_TIMEOUT_API_REQUESTS = "timeout_api_requests"
    private const val PREF_FAKED_DISTRIBUTION_PLATFORM = "faked_distribution_platform"
    private const val PREF_LANGUAGE_OVERRIDE = "language_override"
    private const val PREF_LAST_DEVICE_LANGUAGE = "last_device_language"
    private const val PREF_BASIC_AUTH_HEADER = "basic_auth_header"
  }
}
