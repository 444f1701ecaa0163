/*
 * Routes an incoming deep link to another activity and then closes itself without showing any UI
 * of its own. onCreate runs handleDeeplink in lifecycleScope and finishes once routing returns.
 * The injected base URL, credentials repository and login state are read only inside that routing.
 * When isDebug is set, a link can open a web view page directly. Other links go to SplashActivity
 * or MainActivity, depending on the scheme, the host, the login state and the stored auto-login
 * setting.
 */
package com.belmenix.app.ui.activities

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.models.interfaces.SettingsModel
import com.belmenix.app.BelmenixApp
import com.belmenix.app.entities.domain.base.navParamBundleOf
import com.belmenix.app.entities.domain.isAutoLoginEnabled
import com.belmenix.app.nav.params.concrete.createWebScreenParam
import okhttp3.HttpUrl
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import app.models.interfaces.StringProvider
import app.models.interfaces.UserCredentialsRepository
import url.endAsWithoutSlash
import app.util.AppUtils
import app.util.ActivityFlag
import app.util.PlatformSet
import androidx.activity.enableEdgeToEdge
import app.util.ActivityLauncher
import app.util.combinePlatforms
import app.nav.InquiryOrigin

class DeeplinkEntryActivity : ComponentActivity() {

    private val apiConfig: HttpUrl by inject(named("baseUrl"))
    private val userCredentialsRepository: UserCredentialsRepository by inject()
    private val loginState: SettingsModel by inject()
    private val sessionManager: StringProvider by inject()

    init {
        // Pins the locale used for this activity's resources.
        applyOverrideConfiguration(
            Configuration().apply {
                setLocale(AppUtils.defaultLocale)
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // A coroutine is needed because handleDeeplink suspends while it loads the credentials
        // config.
        lifecycleScope.launch {
            handleDeeplink(this@DeeplinkEntryActivity, intent)
            // Reached after every return path in handleDeeplink, including the ones that start
            // nothing, so this activity leaves the back stack whichever branch was taken.
            finish()
        }
    }

    override fun onResume() {
        sessionManager.attachBaseContext(this)
        super.onResume()
    }

    companion object {
        private suspend fun handleDeeplink(activity: DeeplinkEntryActivity, intent: Intent) {
            val deeplinkUri = intent.data

            if (deeplinkUri != null && activity.loginState.isDebug) {
                val isInternalScheme = deeplinkUri.scheme == "belmenix"
                val isWebView = deeplinkUri.host == "webview"
                if (isInternalScheme && isWebView) {
                    // Any value other than a case-insensitive "true", or a missing parameter,
                    // leaves this false or null, and the link falls through to the non-debug
                    // checks below.
                    val isReuseWebViewEnabled = deeplinkUri.getQueryParameter("reuseWebView")
                        ?.lowercase()
                        ?.toBoolean()
                    if (isReuseWebViewEnabled == true) {
                        // Without pathAndQuery nothing is started, and onCreate still finishes the
                        // activity.
                        val pathAndQuery = deeplinkUri.getQueryParameter("pathAndQuery") ?: return
                        val url = activity.apiConfig.endAsWithoutSlash(pathAndQuery)
                        ActivityLauncher.start(activity,
                            WebViewActivity::class.java,
                            null,
                            navParamBundleOf(
                                WebViewActivity.WebActivityParam(
                                    createWebScreenParam(
                                        url,
                                        screenNameSuffix = InquiryOrigin.FROM_DEEPLINK,
                                    ),
                                    "",
                                    false,
                                )
                            ),
                            combinePlatforms(ActivityFlag.ActivitySingleTop, ActivityFlag.ActivityClearTop),
                        )
                        return
                    }
                }
            }

            // A null intent.data makes the scheme null, so this is false and the bankId branch is
            // skipped.
            val isInternalScheme = deeplinkUri?.scheme == "belmenix"

            if (isInternalScheme && deeplinkUri?.host == "bankId") {
                // A logged-in user gets no new screen. Otherwise SplashActivity starts with a
                // fresh launch, and the deep link data is not forwarded.
                if (activity.loginState.isLoggedIn) return
                ActivityLauncher.start(activity, SplashActivity::class.java, null, null, PlatformSet.DEFAULT)
                return
            }

            // Every non-belmenix link, including an intent with no data, is handed on as the same
            // intent, with its data and extras, to SplashActivity.
            if (deeplinkUri?.scheme != "belmenix") {
                intent.setClass(activity, SplashActivity::class.java)
                activity.startActivity(intent)
                return
            }

            // Only belmenix links reach this point; a logged-in user gets them in MainActivity.
            if (activity.loginState.isLoggedIn) {
                intent.setClass(activity, MainActivity::class.java)
                activity.startActivity(intent)
                return
            }

            // Not logged in: auto-login enabled sends the intent to SplashActivity; otherwise it
            // goes straight to MainActivity, with its data kept either way.
            val userCredentialsConfig = activity.userCredentialsRepository.loadCredentialsConfig()
            val destinationActivity = when {
                userCredentialsConfig.isAutoLoginEnabled() -> SplashActivity::class.java
                else -> MainActivity::class.java
            }
            intent.setClass(activity, destinationActivity)
            activity.startActivity(intent)
        }
    }
}
