package app.liveupdates.signalr

import app.live.updates.LiveCategoryListener
import app.live.updates.LiveEventListener
import com.belmenix.app.entities.domain.EventId
import com.belmenix.app.entities.domain.livecategories.LiveCategoryKey
import com.microsoft.signalr.HubConnection
import com.microsoft.signalr.HubConnectionBuilder
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import app.util.awaitCompletion
import okhttp3.HttpUrl
import java.io.Closeable

/** The hub path under the SignalR base URL. */
internal const val EVENT_HUB_PATH = "lbfeventHub"

/** Builds the live-events hub connection at this SignalR base URL plus [EVENT_HUB_PATH]. */
internal fun HttpUrl.createHubConnection(): HubConnection =
    HubConnectionBuilder.create(newBuilder().addPathSegment(EVENT_HUB_PATH).build().toString()).build()

/** Invokes a hub method with positional [args] and suspends until its result arrives. */
internal suspend inline fun <reified T : Any> HubConnection.awaitInvoke(method: String, args: List<Any?>): T =
    invoke(T::class.java, method, *args.toTypedArray()).awaitResult()

/** Invokes a hub method with positional [args] and suspends until the hub has completed it. */
internal suspend fun HubConnection.awaitInvokeWithoutResult(method: String, args: List<Any?>) {
    invoke(method, *args.toTypedArray()).awaitCompletion()
}

/** Suspends until this Single succeeds and returns its value; throws its error. */
@PublishedApi
internal suspend fun <T : Any> Single<T>.awaitResult(): T = suspendCancellableCoroutine { cont ->
    subscribe(object : SingleObserver<T> {
        override fun onSubscribe(d: Disposable) {
            cont.invokeOnCancellation { d.dispose() }
        }

        override fun onSuccess(t: T) {
            cont.resume(t)
        }

        override fun onError(e: Throwable) {
            cont.resumeWithException(e)
        }
    })
}

/**
 * The category key as the hub takes it: a sport by its id, a country by its code, and All as the
 * live pseudo-sport id (0), which no Sport key may hold.
 */
internal fun LiveCategoryKey.toSBKeyString(): String = when (this) {
    LiveCategoryKey.All -> "0"
    is LiveCategoryKey.Sport -> sportId.toInt().toString()
    is LiveCategoryKey.Country -> countryCode.toString()
}

/** Registers the push handlers on [hubConnection]; the returned Closeable removes them all. */
internal fun subscribeHubEvents(hubConnection: HubConnection, visit: VisitUpdateHandlersAdapter): Closeable =
    hubConnection.subscribeHubEvents(visit)

/**
 * Hands a push to the update handlers of the current subscription: [onStatusChanged] for a home
 * tab's handler, [onUpdateReceived] for a live tab's; [eventIdAndCallback] is the event-level form
 * for a single event's handler.
 */
internal interface UpdateHandlersVisitor {
    fun visit(
        eventIdAndCallback: EventIdAndCallback?,
        onStatusChanged: (LiveCategoryListener.CategoryChangeListener) -> Unit,
        onUpdateReceived: (LiveCategoryListener.EventAddedListener) -> Unit,
    )

    /** An event id with the call for a handler bound to that one event. */
    class EventIdAndCallback(val eventId: EventId, val callback: (LiveEventListener) -> Unit)
}

internal typealias EventIdAndCallback = UpdateHandlersVisitor.EventIdAndCallback
