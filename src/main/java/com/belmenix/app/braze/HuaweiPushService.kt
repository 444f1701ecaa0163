/*
 * Passes HMS push messages and new tokens to Braze, but only when ServiceAvailability.isHmsOnly
 * holds for this service; otherwise both callbacks stop right after the superclass call.
 */
package com.belmenix.app.braze

import app.logging.Logger
import app.util.ServiceAvailability
import com.braze.Braze
import com.braze.push.BrazeHuaweiPushHandler
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage

class HuaweiPushService : HmsMessageService() {
    override fun onMessageReceived(hmsRemoteMessage: RemoteMessage) {
        super.onMessageReceived(hmsRemoteMessage)
        if(!ServiceAvailability.isHmsOnly(this)) return
        // Braze gets only the message's data map, and its returned flag is used here just for
        // logging.
        val isBrazePush = BrazeHuaweiPushHandler.handleHmsRemoteMessageData(
                applicationContext,
                hmsRemoteMessage.dataOfMap,
        )
        if(isBrazePush) {
            Logger.log("Braze has handled Huawei Push")
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Logger.log("On Huawei Push Token received: $token")

        // The token is logged before this check, so it shows in the log even when it is not
        // registered with Braze.
        if(!ServiceAvailability.isHmsOnly(this)) return
        Braze.getInstance(applicationContext).registeredPushToken = token
    }
}
