/*
 * Gives each StateHolder its own DependencyScope, created at construction, plus an enabled flag
 * that is always true.
 */
package app.state2

import scope.DependencyScope

class StateHolder {
    val store = DependencyScope()
    val enabled = true
}
