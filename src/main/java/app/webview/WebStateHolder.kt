/*
 * Holds the state of one web screen and turns actions from the page, the web view client and the
 * screen into state changes, queued web view commands and navigation side effects. Five mutable
 * flows (loading, command queue, saved instance state, nav button state, screen parameters) are
 * combined into one eagerly shared WebScreenState, which exposes only the head of the command
 * queue. Events from the web view client and the JS handler are merged in init and routed through
 * onEvent into webActionHandler. The web view must report OnWebViewCommandTriggered after running
 * each command so it is dropped and the next one becomes visible. EffectUpdater keeps
 * mutex-guarded flags about the current web view and its first load, which gate reload and resume
 * handling.
 */
package app.webview

import android.net.Uri
import android.os.Bundle
import app.network.ServiceInteractor as AccountRepository
import app.models.interfaces.AlraDorSource as GameSessionRepository
import app.models.interfaces.StringProvider as StringResources
import app.models.interfaces.SessionModel as UserRefresher
import app.deeplink.DeeplinkNavigator
import app.events.ClearEvent
import app.events.ScreenTransition
import app.events.WebEvent
import app.logging.Logger
import app.nav.AppRoute
import app.nav.InquiryOrigin
import app.models.interfaces.SessionModel as LogoutTrigger
import app.ui.effects.NavEvent
import app.ui.error.UiError
import app.urls.toAbsoluteUrl
import app.util.JsonUtils
import com.belmenix.app.entities.domain.ExitGameResponse
import com.belmenix.app.entities.domain.base.DialogButtonConfig
import com.belmenix.app.entities.domain.base.DialogConfig
import com.belmenix.app.entities.domain.base.Resource
import com.belmenix.app.entities.domain.base.RuntimeString
import com.belmenix.app.nav.params.concrete.LoginScreenResultParam
import com.belmenix.app.nav.params.concrete.WebScreenParam
import com.belmenix.app.nav.params.concrete.createWebScreenParam
import com.belmenix.app.ui.activities.GameWebViewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Manages web view loading states and events using Coroutines.
 *
 * @param scope The CoroutineScope for launching coroutines.
 * @param isRootNavigation Passed on to the JS event handler and the web view client.
 * @param initialWebScreenParam Initial parameters for the web view.
 * @param triggerSideEffect Triggers UI side effects.
 * @param showErrorDialog Shows or clears dialogs for UI errors.
 */
class WebStateHolder(
    private val scope: CoroutineScope,
    isRootNavigation: Boolean,
    initialWebScreenParam: WebScreenParam?,
    private val triggerSideEffect: (NavEvent) -> Unit,
    private val showErrorDialog: (UiError?) -> Unit,
) : KoinComponent {
    /**
     * Koin's inject() is lazy, so each dependency is resolved on first use rather than when the
     * holder is built.
     */
    private val stringResources: StringResources by inject()
    private val gameSessionRepository: GameSessionRepository by inject()
    private val accountRepository: AccountRepository by inject()
    /**
     * LogoutTrigger and UserRefresher are both aliases of the same SessionModel import, so this
     * field and userRefresher inject the same type.
     */
    private val logoutTrigger: LogoutTrigger by inject()
    private val deeplinkNavigator: DeeplinkNavigator by inject()
    private val userRefresher: UserRefresher by inject()

    /**
     * Public so the web view layer can read the flags; every write goes through updateState inside
     * a coroutine launched on scope.
     */
    val effectUpdater = EffectUpdater()

    private val _screenParam: MutableStateFlow<WebScreenParam?> = MutableStateFlow(initialWebScreenParam)

    /**
     * Loading starts on only when parameters exist, because only then will OnWebViewCreated load
     * an initial URL.
     */
    private val _loading: MutableStateFlow<Boolean> = MutableStateFlow(initialWebScreenParam != null)

    /**
     * FIFO queue of commands; state shows only the first, which stays visible until
     * OnWebViewCommandTriggered drops it. For example, [Load(a), Load(b)] shows Load(a), and after
     * the trigger shows Load(b).
     */
    private val _navEffects: MutableStateFlow<List<WebViewCommand>> = MutableStateFlow(emptyList())

    private val _instanceState: MutableStateFlow<Bundle?> = MutableStateFlow(null)

    /**
     * Must stay below _screenParam, because getInitialNavButtonState reads _screenParam.value and
     * properties initialize in declaration order; with no initial parameters it yields a default
     * NavButtonState.
     */
    private val _navButtonState: MutableStateFlow<NavButtonState> = MutableStateFlow(getInitialNavButtonState(NavButtonState()))

    /**
     * The first flag comes from the screen parameters (false when there are none), the second from
     * the constructor argument.
     */
    val navigationState = KombiJsEventHandler(
        scope,
        _screenParam.value?.isRootNavigation ?: false,
        isRootNavigation,
    )
    val initialLoadState = AppWebViewClient(isRootNavigation)

    /**
     * SharingStarted.Eagerly starts collecting at once in scope, so state.value stays current even
     * with no collector; the initial value carries only the handler and client locator until
     * combine first emits, which is immediate since all five sources are StateFlows.
     */
    val state: StateFlow<WebScreenState> = combine(
        _loading,
        _navEffects,
        _instanceState,
        _navButtonState,
        _screenParam,
    ) { loading, commands, instanceState, navButtonState, screenParam ->
        WebScreenState(
            webViewCommands = commands.firstOrNull(),
            instanceState = instanceState,
            isRootNavigation = screenParam?.isRootNavigation ?: false,
            loading = loading,
            navButtonState = navButtonState,
            jsEventHandler = navigationState,
            webViewClientLocator = { initialLoadState },
        )
    }.stateIn(
        scope = scope,
        started = SharingStarted.Eagerly,
        initialValue = WebScreenState(
            jsEventHandler = navigationState,
            webViewClientLocator = { initialLoadState },
        ),
    )

    /**
     * Runs after all property initializers, so both event sources exist; the collection lives as
     * long as scope and feeds every event back through onEvent.
     */
    init {
        scope.launch {
            merge(
                initialLoadState.eventFlow,
                navigationState.eventFlow,
            ).collect { action ->
                onEvent(WebEvent.OnWebAction(action))
            }
        }
    }

    /**
     * Handles an action reported by the web view.
     */
    fun webActionHandler(action: WebViewAction) {
        Logger.log("Handle WebAction: $action")
        when (action) {
            is WebViewAction.OnWebViewCommandTriggered -> {
                // Launched because updateState suspends on the mutex; the flag is set before the
                // consumed command is removed, within the same coroutine.
                scope.launch {
                    effectUpdater.updateState { it.copy(initialLoadCompleted = true) }

                    // Drop the consumed command from the queue
                    _navEffects.update { if (it.size > 1) it.subList(1, it.size) else emptyList() }
                }
            }

            is WebViewAction.UpdateLoadingIndicatorVisibility ->
                _loading.update { action.visible }

            is WebViewAction.UpdateNavButtonsState -> {
                _navButtonState.update {
                    it.copy(
                        reloadEnabled = action.reloadEnabled,
                        forwardEnabled = action.forwardEnabled,
                        backwardEnabled = action.backwardEnabled,
                    )
                }
            }

            is WebViewAction.UrlLoaded -> {
                // The second URL is loaded only once, so it is cleared from the parameters
                val previous = _screenParam.getAndUpdate { it?.copy(secondUrl = null) }
                // getAndUpdate returns the value before clearing, so only the first UrlLoaded sees
                // secondUrl. With secondUrl "x", the first UrlLoaded queues Load("x") and stores
                // null; the UrlLoaded that follows loading "x" finds nothing and queues nothing.
                val second = previous?.secondUrl
                if (second != null) {
                    Logger.log("Schedule second URL: %s", second)
                    emitEffect(WebViewCommand.Load(second))
                    return
                }
            }

            is WebViewAction.Load -> {
                loadUrl(action.uri.toString())
                return
            }

            is WebViewAction.Reload -> {
                // Reload is ignored until the web view has consumed at least one command, which
                // sets initialLoadCompleted.
                if (effectUpdater.state.initialLoadCompleted) {
                    // A direct base load queues a fresh Load of the parameter URL; otherwise a
                    // Reload command is queued with that URL as fallback and an empty block list,
                    // even when the URL is null.
                    if (action.directBaseLoad) {
                        val param = _screenParam.value
                        if (param == null) {
                            Logger.log("No arguments set for Initial Load Command")
                            return
                        }
                        loadUrl(param.url)
                        return
                    }
                    loadUrlWithBlockList(_screenParam.value?.url, emptyList())
                    return
                }
                Logger.log("Skipping Reload because Initial Load not completed")
                return
            }

            WebViewAction.Close -> {
                triggerSideEffect(NavEvent.Finish(ClearEvent))
                return
            }

            is WebViewAction.OpenBrowser -> {
                triggerSideEffect(NavEvent.OpenUrl(action.uri.toString(), ClearEvent))
                return
            }

            is WebViewAction.HandleDeeplink -> {
                triggerSideEffect(NavEvent.OpenUri(action.uri))
                return
            }

            is WebViewAction.OpenLogin -> {
                // The login result URL from the page is resolved against the current environment's
                // base URL before being handed to the login route.
                val localizedLoginResultUrl =
                    toAbsoluteUrl(accountRepository.getEnvironment().baseUrl, action.loginResultUrl)
                val args = LoginScreenResultParam(localizedLoginResultUrl)
                triggerSideEffect(NavEvent.RouteNavigation(AppRoute.Login, args))
                return
            }

            is WebViewAction.OpenWebScreen -> {
                Logger.log("WebAction OpenWeb Screen")
                openWebScreen(action)
                return
            }

            is WebViewAction.OpenWebViewActivity -> {
                Logger.log("WebAction OpenWeb Activity")
                val url = toAbsoluteUrl(accountRepository.getEnvironment().baseUrl, action.uri.toString())
                // closeCurrent picks the modal transition; casino picks the GAME origin instead of
                // FROM_WEBSCREEN.
                val transition = if (action.closeCurrent) ScreenTransition.Modal else ScreenTransition.Default
                val origin = if (action.casino) WebLaunch.Origin.GAME else WebLaunch.Origin.FROM_WEBSCREEN
                var activityEffect = webActivity(
                    url = url,
                    fullscreen = action.fullscreen,
                    origin = origin,
                    transition = transition,
                )
                // For casino launches the args and finish event built by webActivity are kept, but
                // the target activity is replaced with GameWebViewActivity.
                if (action.casino) {
                    activityEffect = NavEvent.StartActivity(
                        GameWebViewActivity::class.java,
                        activityEffect.args,
                        activityEffect.finishEvent,
                    )
                }
                triggerSideEffect(activityEffect)
                return
            }

            WebViewAction.ShowProductChangedDialog -> {
                // The resource ids are resolved to text here and the dialog goes through
                // showErrorDialog, unlike the logged-out dialog below, which is sent as a side
                // effect.
                val title = stringResources.getString(2131886435)
                val message = stringResources.getString(2131886434)
                val buttonText = stringResources.getString(2131886433)
                showErrorDialog(UiError.Generic(title, message, true, buttonText))
                return
            }

            WebViewAction.HideDialog -> {
                showErrorDialog(null)
                return
            }

            is WebViewAction.ShowLoggedOutMessage -> {
                // Title and button come from resource ids while the message text comes from the
                // action; the dialog is delivered as a UI side effect rather than through
                // showErrorDialog.
                val title = RuntimeString.create(2131886367)
                val message = RuntimeString.create(action.message)
                val buttonText = RuntimeString.create(2131886370)
                val config = DialogConfig(title, message, DialogButtonConfig(buttonText))
                triggerSideEffect(NavEvent.UiEvent.ShowDialog(config))
                return
            }

            // Launched because the session update runs in a coroutine; no other state here changes
            // on logout.
            WebViewAction.Logout ->
                scope.launch { logoutTrigger.updateSession(true) }

            WebViewAction.NavigateForward -> {
                emitEffect(WebViewCommand.GoForward())
                return
            }

            WebViewAction.NavigateBack -> {
                emitEffect(WebViewCommand.GoBack())
                return
            }

            WebViewAction.ShowLoginRequiredScreen -> {
                triggerSideEffect(NavEvent.RouteNavigation(AppRoute.Login))
                return
            }

            is WebViewAction.OnEvalJsResult -> {
                Logger.log("OnEvalJsResult")
                // A result that does not parse (null) or has exitGameDefined false does nothing;
                // only a defined exit notifies the session repository and closes the screen.
                val response = JsonUtils.fromJson(ExitGameResponse::class.java, action.result)
                if (response != null) {
                    Logger.log("Game Exit JSCallback $response")
                    if (response.exitGameDefined) {
                        gameSessionRepository.onGameExited()
                        triggerSideEffect(NavEvent.Finish(ClearEvent))
                        return
                    }
                }
            }

            is WebViewAction.SaveInstanceState -> {
                Logger.log("Save InstanceState in WebStateHolder")
                // Stored in a flow so the combined state carries the bundle back to the web view.
                _instanceState.update { action.state }
            }

            is WebViewAction.OnWebViewCreated -> {
                // Recording the view id lets OnWebViewDisposed tell whether the disposed view is
                // the current one.
                scope.launch {
                    effectUpdater.updateState {
                        it.copy(webViewCreated = true, webViewId = action.viewId)
                    }
                    // A restored web view keeps its page, others load the initial URL
                    if (!action.stateRestored) {
                        val param = _screenParam.value
                        if (param == null) {
                            Logger.log("No arguments set for Initial Load Command")
                        } else {
                            loadUrl(param.url)
                        }
                    }
                }
                return
            }

            is WebViewAction.OnWebViewDisposed -> {
                scope.launch {
                    // Resets only when the disposed id matches the recorded one, so a late dispose
                    // of an older view leaves the newer view's flags intact.
                    effectUpdater.updateState { if (it.webViewId == action.viewId) WebViewState() else it }
                }
            }

            is WebViewAction.ResolveGoDeeplink -> {
                scope.launch {
                    // Loading is shown while the deeplink is requested. It is cleared when the
                    // navigator handles the result, when the request fails, or when no URL is
                    // loaded here; otherwise `loadUrl` keeps it on.
                    _loading.update { true }
                    // The lambda receives the API and language and asks for the go-deeplink by the
                    // action's id.
                    val resource = accountRepository.request(null) { api, language ->
                        api.getGoDeeplink(language, action.deeplinkId)
                    }
                    if (resource is Resource.Success) {
                        val goDeeplink = resource.data
                        // When the navigator returns true, only loading is cleared; otherwise the
                        // returned URL, if any, opens in a new web screen or is resolved against
                        // the base URL and loaded here.
                        if (deeplinkNavigator.handle(goDeeplink, triggerSideEffect)) {
                            _loading.update { false }
                        } else {
                            _loading.update { false }
                            val url = goDeeplink.url
                            if (url != null) {
                                if (action.openInNewWindow) {
                                    openWebScreen(WebViewAction.OpenWebScreen(Uri.parse(url)))
                                } else {
                                    loadUrl(toAbsoluteUrl(accountRepository.getEnvironment().baseUrl, url))
                                }
                            }
                        }
                    }
                    // On error the original URI is loaded in this web view, which turns loading
                    // back on through loadUrl.
                    if (resource is Resource.Error) {
                        _loading.update { false }
                        Logger.logError("Failed to get go deeplink: $resource, just load as usual in webview.")
                        loadUrl(action.originalUri.toString())
                    }
                }
                return
            }

            WebViewAction.NavigateMyBets -> {
                triggerSideEffect(NavEvent.RouteNavigation(AppRoute.MyBets))
                return
            }

            WebViewAction.ShowMaintenanceScreen -> {
                showErrorDialog(UiError.ServerMaintenance)
                return
            }

            WebViewAction.RefreshUser -> {
                scope.launch {
                    // Loading stays on for the whole suspended refresh call and is cleared after
                    // it returns.
                    _loading.update { true }
                    userRefresher.refresh(false)
                    _loading.update { false }
                }
                return
            }
        }
    }

    /**
     * Loads a URL.
     *
     * @param url The URL to load.
     */
    fun loadUrl(
        url: String,
    ) {
        // Clears any dialog, disables reload until the web view reports button state again, shows
        // loading, then queues the command.
        showErrorDialog(null)
        _navButtonState.update {
            it.copy(reloadEnabled = false)
        }
        _loading.update { true }
        emitEffect(
            WebViewCommand.Load(url = url),
        )
    }

    /**
     * Reloads a URL, blocking the given links.
     */
    fun loadUrlWithBlockList(
        url: String?,
        blockLinks: List<String>,
    ) {
        // Same preparation as loadUrl, but queues a Reload that carries the fallback URL and the
        // links to block.
        showErrorDialog(null)
        _navButtonState.update {
            it.copy(reloadEnabled = false)
        }
        _loading.update { true }
        emitEffect(
            WebViewCommand.Reload(
                fallbackUrl = url,
                blackList = blockLinks,
            ),
        )
    }

    /**
     * Commands are appended, not replaced, so several commands emitted in a row run in order.
     */
    fun emitEffect(effect: WebViewCommand) {
        _navEffects.update { it + effect }
    }

    /**
     * Processes WebEvent to update load state.
     */
    fun onEvent(action: WebEvent) {
        when (action) {
            is WebEvent.AuthenticationChanged -> {
                // Goes through the Reload action, so it is skipped until the initial load has
                // completed.
                webActionHandler(WebViewAction.Reload(false))
                return
            }

            is WebEvent.OnScreenResume -> {
                val webViewState = effectUpdater.state
                // A resume reload needs a created web view, a consumed first command and
                // parameters with reloadOnResume; otherwise nothing happens.
                if (webViewState.webViewCreated && webViewState.initialLoadCompleted) {
                    Logger.log("Try Reloading on Resume")
                    val param = _screenParam.value
                    if (param != null && param.reloadOnResume) {
                        Logger.log("Indeed Reload on Resume")

                        // These paths are passed as the Reload command's block list.
                        val blockList = listOf("/payin", "/mailbox", "/upload", "/identitycheck", "/register")
                        // Reload blocking specific paths
                        loadUrlWithBlockList(
                            url = param.url,
                            blockLinks = blockList,
                        )
                        return
                    }
                }
            }

            is WebEvent.ReloadInitialUrl -> {
                // With no parameters or URL this falls through and nothing is loaded.
                _screenParam.value?.url?.let {
                    loadUrl(it)
                    return
                }
            }

            is WebEvent.OnWebAction -> {
                webActionHandler(action.action)
                return
            }

            is WebEvent.Load -> {
                loadUrl(
                    url = action.uri.toString(),
                )
                return
            }

            is WebEvent.OnNewWebArguments -> {
                updateWebScreenParam(action.args)
                return
            }

            is WebEvent.CallJS -> {
                emitEffect(WebViewCommand.EvalJavascript(action.js))
                return
            }

            is WebEvent.UpdateSecondUrl -> {
                // Routed through updateWebScreenParam, so setting the second URL also clears any
                // dialog and recomputes button row visibility.
                _screenParam.value?.let {
                    updateWebScreenParam(it.copy(secondUrl = action.url))
                }
            }
        }
    }

    /**
     * Updates web screen parameters and refreshes the navigation button state.
     */
    fun updateWebScreenParam(value: WebScreenParam?) {
        // The parameters must be set before the nav state is recomputed, since
        // getInitialNavButtonState reads _screenParam.value.
        _screenParam.update { value }
        showErrorDialog(null)

        _navButtonState.update { getInitialNavButtonState(it) }
    }

    /**
     * Creates the navigation button state based on the current web screen parameters.
     */
    fun getInitialNavButtonState(current: NavButtonState?): NavButtonState {
        // With no parameters the default state is returned; otherwise the current button flags are
        // kept and only row visibility follows the parameters, e.g. reloadEnabled true with
        // bottomButtonBarVisible false gives reloadEnabled true and buttonRowVisible false.
        val params = _screenParam.value ?: return NavButtonState()
        if (current != null) {
            return current.copy(buttonRowVisible = params.bottomButtonBarVisible)
        }
        return NavButtonState()
    }

    /**
     * Navigates to a web screen.
     */
    fun openWebScreen(action: WebViewAction.OpenWebScreen) {
        // Relative URIs from the page are resolved against the current environment's base URL
        // before building the new screen's parameters.
        val url = toAbsoluteUrl(accountRepository.getEnvironment().baseUrl, action.uri.toString())
        val args = createWebScreenParam(
            absoluteUrl = url,
            bottomButtonBarVisible = action.showButtonNavBar,
            // InquiryOrigin has no from-web-screen origin: the page keeps the opening screen's suffix.
            screenNameSuffix = _screenParam.value?.screenNameSuffix ?: InquiryOrigin.NEW_INQUIRY,
        )
        triggerSideEffect(NavEvent.RouteNavigation(AppRoute.Web, args))
    }

    /**
     * Serializes writes with a mutex so concurrent reducers do not lose updates; reads of state
     * take no lock.
     */
    class EffectUpdater {
        val mutex = Mutex()
        var state: WebViewState = WebViewState()

        suspend fun updateState(reducer: (WebViewState) -> WebViewState) {
            mutex.withLock {
                state = reducer(state)
            }
        }
    }

    /**
     * webViewId ties these flags to one web view instance; a matching dispose resets all three to
     * their defaults.
     */
    data class WebViewState(
        val webViewCreated: Boolean = false,
        val webViewId: Int? = null,
        val initialLoadCompleted: Boolean = false,
    )
}
