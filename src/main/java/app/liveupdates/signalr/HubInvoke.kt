package app.liveupdates.signalr

import app.util.awaitFlowResult
import com.microsoft.signalr.HubConnection

internal suspend fun HubConnection.invokeHubMethod(method: String, args: List<Any?>) {
    // List elements become positional hub arguments, and an empty list sends none. The call
    // suspends until awaitFlowResult returns.
    invoke(method, *args.toTypedArray()).awaitFlowResult()
}
