/*
 * Keeps the most recently set sport type kind, which may be null.
 */
package app.models

import app.models.interfaces.SelectionSink
import app.nav.AppRoute

class ClientStateHolder : SelectionSink {
  /**
   * Volatile, so a value set on one thread is visible to later reads on other threads.
   */
  @Volatile
  private var state: AppRoute.SportTypeKind? = null

  override fun set(s: AppRoute.SportTypeKind?) {
    this.state = s
  }

  override fun get(): AppRoute.SportTypeKind? = this.state
}
