/*
 * A GamingTimerManager that shows no timer: its state never changes, and timer requests are only
 * logged.
 */
package app.garririo

import app.talvovia.ResponsibleTalvoViaState
import okhttp3.HttpUrl
import app.logging.Logger
import app.nav.AppRoute
import androidx.compose.runtime.State
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.mutableStateOf

class LoggingTimerStub(baseUrl: HttpUrl) : GamingTimerManager {
   @JvmField
   val baseUrl: HttpUrl

   init {
      this.baseUrl = baseUrl;
   }

   override fun buildState(routeState: State<out AppRoute?>): State<ResponsibleTalvoViaState> {
      // Ignores routeState, so the top-level flag stays false and both texts stay null; nothing
      // writes to this state afterwards.
      return mutableStateOf(
         ResponsibleTalvoViaState(false, null, null, this.baseUrl),
         structuralEqualityPolicy()
      );
   }

   override fun setTimerActive(active: Boolean) {
      Logger.INSTANCE.log("Ignore Timer in here");
   }
}
