package com.belmenix.app.ui.activities

import androidx.navigation.NavController
import bridge.BridgeEvent
import bridge.BridgeEventDispatcher
import org.koin.android.ext.android.inject
import services.SessionManager

class GameWebViewActivity : WebViewActivity() {

    private val sessionManager: SessionManager by inject()

    override val isFullscreen: Boolean = false
    override val supportsPictureInPicture: Boolean = true

    /**
     * The base implementation is not called. Every back-stack change is sent to the page as a
     * GoBack bridge event.
     */
    override fun onBackStackChanged(controller: NavController, dispatcher: BridgeEventDispatcher) {
        dispatcher.dispatch(BridgeEvent.GoBack())
    }

    override fun onResume() {
        sessionManager.reportInteractionEvent(this)
        super.onResume()
    }
}
