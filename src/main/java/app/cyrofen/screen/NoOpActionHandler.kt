package app.cyrofen.screen

import app.actions.Action

// Accepts an action and ignores it.
class NoOpActionHandler : (Action) -> Unit {
    /**
     * Returns at once for every action, with no side effect.
     */
    override fun invoke(action: Action) {
    }
}
