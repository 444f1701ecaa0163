package app.liveupdates.signalr

import com.microsoft.signalr.HubConnection

internal suspend fun HubConnection.invokeHubMethod(method: String, args: List<Any?>) {
    // List elements become positional hub arguments, and an empty list sends none. The call
    // blocks until the hub has completed the invocation.
    invoke(method, *args.toTypedArray()).blockingAwait()
}
