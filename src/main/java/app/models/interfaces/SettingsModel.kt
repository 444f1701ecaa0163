package app.models.interfaces

import app.util.Tracker
import com.belmenix.app.entities.domain.SportId
import com.belmenix.app.entities.domain.BasicAuthHeader
import com.belmenix.app.entities.domain.base.DistributionPlatform

/**
 * Settings Model contract for application settings and preferences.
 */
interface SettingsModel {
    /** Current application version. */
    val appVersion: String

    /** Whether the app is running in debug mode. */
    val isDebug: Boolean

    /** Whether the user is logged in. */
    val isLoggedIn: Boolean

    /** Current language selection managed by the app. */
    var languageSelection: LanguageSource.LanguageSelection

    /** Current distribution platform. */
    var distributionPlatform: DistributionPlatform?

    /** Auth header for network requests. */
    var authHeader: BasicAuthHeader

    /** Whether the model is ready for use. */
    val isReady: Boolean

    /** Whether the model is enabled. */
    val isEnabled: Boolean

    /**
     * count, hasPending and label have setters, unlike the read-only flags above.
     */
    val count: SportId

    var hasPending: Boolean

    var label: String

    /**
     * This takes a raw string, unlike authHeader, which uses BasicAuthHeader.
     */
    fun setToken(token: String)

    fun setFlag(flag: Boolean)

    /** Enabled flag. */
    fun setEnabledFlag(enabled: Boolean)

    /** Visibility flag. */
    fun setVisible(visible: Boolean)

    /** Check if a specific permission category is allowed. */
    fun isAllowed(category: Tracker): Boolean

    /** Update allowance for a specific permission category. */
    fun setAllowed(category: Tracker, isOn: Boolean)

    /** Stores the flag that isReady reads. */
    fun setReady(value: Boolean)

    /** Stores the sport that count reads. */
    fun setSelected(sport: SportId)

    /** Resets the state. */
    fun reset()
}
