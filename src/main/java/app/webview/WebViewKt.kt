package app.webview

import app.logging.Logger
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.viewinterop.AndroidView
import app.events.ScreenEvent
import app.models.interfaces.WebViewCache
import app.models.interfaces.WebViewCacheKey
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.merge
import org.koin.compose.koinInject

/**
 * WebView wrapper composable that manages WebView lifecycle, caching, and communication.
 *
 * @param modifier Compose modifier
 * @param webViewState Configuration and state for the WebView
 * @param onLoaded Callback called with the WebView set up by the factory and whether a saved instance state exists
 * @param onRelease Callback called when a WebView without cache key is released
 * @param onAction Callback for WebView actions
 * @param onScreenEvent Callback for screen events
 * @param cacheKey Key under which the WebView is cached, or null
 */
@Composable
fun WebView(
    modifier: Modifier,
    webViewState: WebViewState,
    onLoaded: (WebView, Boolean) -> Unit,
    onRelease: (WebView) -> Unit,
    onAction: (WebViewAction) -> Unit,
    onScreenEvent: (ScreenEvent) -> Unit = {},
    cacheKey: String? = null
) {
    val webViewCache = koinInject<WebViewCache>() // retrieve WebView cache from koin

    // The factory sets this and the releaser clears it. The command effect is keyed on its value,
    // so commands run again once a view attaches.
    val webViewHolder: MutableState<WebView?> = remember {
        mutableStateOf(null)
    }

    val webViewClient: AppWebViewClient = remember {
        webViewState.webViewClientLocator() // create the WebView client
    }

    val chromeClient: WebViewChromeClient = remember {
        WebViewChromeClient() // to handle upload of files
    }

    // No replay, so actions emitted before the collector below subscribes are not kept. Up to 10
    // wait for a slow collector; past that, emit suspends and tryEmit returns false.
    val _actionFlow = remember { MutableSharedFlow<WebViewAction>(0, 10, BufferOverflow.SUSPEND) }

    /**
     * Merge the chrome client's action flow and the action sink into a single flow
     */
    val actionFlow = remember(
        chromeClient,
        _actionFlow
    ) {
        Logger.log("merge action flows: ${cacheKey?.let { WebViewCacheKey(keyString = it) }}")
        merge(chromeClient.urlFlow, _actionFlow)
    }

    /**
     * Collect actions from the merged flow and forward to parent
     *
     * This ensures all WebView events are handled by the provided callback.
     */
    LaunchedEffect(
        actionFlow
    ) {
        actionFlow.collect(ActionCollector(onAction))
    }

    val webView = webViewHolder.value

    /**
     * Handle WebView commands
     *
     * Runs the current webViewCommands against the WebView whenever
     * either of them changes.
     */
    LaunchedEffect(webViewState.webViewCommands, webView) {
        // Does nothing until both a WebView and commands are present.
        WebViewRestorer(webViewState, webViewHolder, onAction, _actionFlow).restore()
    }

    // Use custom cache key
    val webViewCacheKey = cacheKey?.let { WebViewCacheKey(keyString = cacheKey) }

    BoxWithConstraints(modifier) {
        // Unbounded constraints, such as inside a scrolling parent, make MATCH_PARENT meaningless
        // on that axis, so the view wraps its content.
        val width = if (constraints.isWidthBounded) {
            ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
        val height = if (constraints.isHeightBounded) {
            ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
        val params = FrameLayout.LayoutParams(width, height)

        val onImagesPicked: (List<Uri>) -> Unit = remember(
            chromeClient
        ) {
            FileChooserResultHandler(chromeClient)
        }

        val fileChooserLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.OpenMultipleDocuments(),
            onImagesPicked
        )

        // The chrome client opens the picker through this launcher, so it is handed over whenever
        // the launcher changes.
        LaunchedEffect(chromeClient, fileChooserLauncher) {
            chromeClient.fileChooserLauncher = fileChooserLauncher
        }

        val onBack = remember(
            webViewCacheKey,
            webViewCache,
            onScreenEvent
        ) {
            // The key object only drives recomposition; the handler receives the raw string.
            WebViewBackHandler(cacheKey, webViewCache, onScreenEvent)
        }

        // Always enabled, so system back is intercepted for as long as this composable is shown.
        BackHandler(true, onBack)

        val factory = remember(
            webViewCacheKey,
            webViewCache,
            params,
            webViewState,
            chromeClient,
            webViewClient,
            onScreenEvent,
            _actionFlow,
            onLoaded
        ) {
            WebViewFactory(
                cacheKey,
                webViewCache,
                params,
                webViewState,
                chromeClient,
                webViewClient,
                onScreenEvent,
                onLoaded,
                _actionFlow,
                webViewHolder,
            )
        }

        val webViewReleaser = remember(
            onAction,
            webViewCacheKey,
            onRelease
        ) {
            WebViewReleaser(
                onAction,
                cacheKey,
                onRelease,
                webViewHolder,
            )
        }

        // keep the layout params of the WebView up to date
        val layoutUpdater: (WebView) -> Unit = remember(params) {
            { view: WebView -> view.layoutParams = params }
        }

        // The factory runs only when the view is first created. The releaser runs when it leaves
        // composition. The update runs on every recomposition.
        AndroidView(
            factory = factory,
            modifier = Modifier,
            onRelease = webViewReleaser,
            update = layoutUpdater
        )
    }
}

/**
 * Constraints.Infinity marks an axis with no upper bound.
 */
private val Constraints.isWidthBounded get() = maxWidth < Constraints.Infinity
private val Constraints.isHeightBounded get() = maxHeight < Constraints.Infinity
