package app.events

import app.events.UnsupportedEventException
import app.main.nav.SideEffectHandler
import app.main.nav.SideEffectHandlerImpl
import app.nav.AppRoute
import app.nav.InquiryOrigin
import app.ui.effects.NavEvent
import app.urls.buildUrl
import com.belmenix.app.nav.params.concrete.createWebScreenParam
import kotlin.reflect.KFunction1

/**
 * Single callable with two modes picked by kind. Kind 0 runs a view-model event function and falls
 * back to default navigation; any other kind hands a NavEvent to a SideEffectHandlerImpl together
 * with the EventHandler that gets its finish event.
 */
internal class ViewEventAdapter(
    private val kind: Int,
    private val target: Any,
    private val dependency: Any,
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                val eventAction = target as KFunction1<ScreenEvent, Unit>
                val sideEffectHandler = dependency as SideEffectHandler
                val screenEvent = p as ScreenEvent

                try {
                    eventAction(screenEvent)
                } catch (e: UnsupportedEventException) {
                    // Events the view model does not handle fall back to a default navigation.
                    val uiCommand = when (screenEvent) {
                        is ScreenEvent2.StartWebScreen ->
                            NavEvent.RouteNavigation(
                                AppRoute.Web,
                                createWebScreenParam(
                                    absoluteUrl = buildUrl(BaseUrlModule.instance, screenEvent.url),
                                    screenNameSuffix = InquiryOrigin.ERROR_HANDLING_LINK,
                                ),
                            )

                        is ScreenEvent2.StartChangePasswordScreen ->
                            NavEvent.RouteNavigation(AppRoute.PasswordChange)

                        else ->
                            null
                    }

                    val errorText = """Default ViewEvent Handler has no implementation for "$screenEvent". Forgot to implement event handler in ViewModel?"""

                    // Only StartWebScreen and StartChangePasswordScreen have a fallback; any other
                    // event is rethrown with the original exception kept as the cause.
                    if (uiCommand == null) {
                        throw IllegalStateException(errorText, e)
                    }

                    // NoOpEventHandler is passed, so any events the command dispatches back are
                    // dropped.
                    sideEffectHandler.handleCommand(uiCommand, NoOpEventHandler)
                }
            }

            else -> {
                val sideEffectHandler = target as SideEffectHandlerImpl
                val navEvent = p as NavEvent
                // The bare cast smart-casts dependency for the call below; a wrong type throws
                // ClassCastException.
                dependency as EventHandler

                sideEffectHandler.handleCommand(navEvent, dependency)
            }
        }
        // Always returns Unit, whichever mode ran.
        return Unit
    }
}
