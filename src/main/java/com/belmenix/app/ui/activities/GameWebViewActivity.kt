package com.belmenix.app.ui.activities

import androidx.navigation.NavController
import app.events.EventHandler
import app.events.WebEvent
import app.webview.WebViewAction
import org.koin.android.ext.android.inject
import app.models.interfaces.StringProvider

class GameWebViewActivity : WebViewActivity() {

    private val sessionManager: StringProvider by inject()

    override val isFullscreen: Boolean = false
    override val supportsPictureInPicture: Boolean = true

    /**
     * The base implementation is not called. Every back-stack change is sent to the page as a
     * NavigateBack web action (the web view goes back in its history).
     */
    override fun onBackStackChanged(controller: NavController, dispatcher: EventHandler) {
        dispatcher.dispatch(WebEvent.OnWebAction(WebViewAction.NavigateBack))
    }

    override fun onResume() {
        sessionManager.attachBaseContext(this)
        super.onResume()
    }
}
