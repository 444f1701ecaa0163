package app.garririo

import talvovia.GarriRioBarState
import ids.IdProvider
import app.logging.Logger
import app.nav.AppRoute
import runtime.MutableStateHolder
import runtime.StateMutationPolicy
import app.state.StateProvider

/**
 * Variant without a timer: the bar is always disabled, with no countdown or last-login text.
 */
class LoggingTimerStub(baseUrl: IdProvider) : GamingTimerManager {
   @JvmField
   val baseUrl: IdProvider

   init {
      this.baseUrl = baseUrl;
   }

   override fun buildState(routeState: MutableStateHolder<out AppRoute>): MutableStateHolder<GarriRioBarState> {
      return StateProvider.createParcelableState(
         GarriRioBarState(false, null, null, this.baseUrl),
         StateMutationPolicy.INSTANCE
      );
   }

   /**
    * active is ignored; the call only writes a log line.
    */
   override fun setTimerActive(active: Boolean) {
      Logger.INSTANCE.log("Ignore Timer in here");
   }
}
