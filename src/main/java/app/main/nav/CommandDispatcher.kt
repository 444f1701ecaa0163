package app.main.nav

import app.ui.effects.NavEvent
import app.viewmodels.WebContentViewModel

// Forwards a navigation command together with the view model to the side effect handler
class CommandDispatcher(private val sink: SideEffectHandler, private val target: WebContentViewModel, private val kind: Int) : Function1<Any, Unit> {
    /**
     * The command must be a NavEvent for every kind. Any kind other than 0 also requires sink to
     * be a SideEffectHandlerImpl.
     */
    override fun invoke(command: Any) { when (kind) { 0 -> sink.handleCommand(command as NavEvent, target); else -> (sink as SideEffectHandlerImpl).handleCommand(command as NavEvent, target) } }
}
