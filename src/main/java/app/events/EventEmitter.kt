package app.events

import app.main.nav.SideEffectHandler
import kotlin.reflect.KFunction1

/**
 * A screen's event sink: hands each event to the view model's event function, and events the view
 * model does not handle to the default navigation of [sideEffectHandler].
 */
fun eventEmitter(
    target: KFunction1<ScreenEvent, Unit>,
    sideEffectHandler: SideEffectHandler,
): (ScreenEvent) -> Unit = ViewModelUtils.bindSideEffectHandler(target, sideEffectHandler)
