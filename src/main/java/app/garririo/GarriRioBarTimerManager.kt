/*
 * Follows login and logout in the session store's wallet flow and, while logged in, refreshes a
 * text with the time elapsed since the session's login time once a second. The first coroutine
 * turns authentication transitions into loggedInFlag and sets or clears the last-login text. The
 * second coroutine collects that flag and starts or cancels the periodic job. setTimerActive
 * writes the same flag, so callers can start or stop the timer apart from session changes.
 * buildState combines the route, both texts and baseUrl into one derived Compose state.
 */
package app.garririo

import androidx.compose.runtime.MutableState
import com.belmenix.app.entities.domain.IwSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.time.toDuration
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.time.toKotlinDuration
import app.nav.isTopLevelRoute
import app.talvovia.ResponsibleTalvoViaState
import okhttp3.HttpUrl
import kotlin.Pair
import app.models.interfaces.SessionModel
import app.nav.AppRoute
import androidx.compose.runtime.State
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.derivedStateOf
import kotlin.time.DurationUnit
import java.time.Duration
import app.util.launchPeriodicAsync
import app.util.mapAuthenticationChange
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class GarriRioBarTimerManager(sessionStore: SessionModel, coroutineScope: CoroutineScope, baseUrl: HttpUrl) : GamingTimerManager {
   @JvmField
   val baseUrl: HttpUrl
   @JvmField
   val coroutineScope: CoroutineScope
   @JvmField
   val countdownText: MutableState<String?>
   @JvmField
   val lastLoginText: MutableState<String?>
   /**
    * Switch for the elapsed-time timer; it is written on login, on logout and by setTimerActive,
    * and only the second collector in init acts on it.
    */
   @JvmField
   val loggedInFlag: MutableStateFlow<Boolean>
   @JvmField
   val sessionStore: SessionModel
   /**
    * Handle of the periodic job; null or inactive means no timer runs, and the flag collector
    * checks this before it starts another.
    */
   @JvmField
   var timerJob: Job? = null

   init {
      this.sessionStore = sessionStore;
      this.coroutineScope = coroutineScope;
      this.baseUrl = baseUrl;
      this.loggedInFlag = MutableStateFlow(false);
      this.countdownText = mutableStateOf(null, structuralEqualityPolicy());
      this.lastLoginText = mutableStateOf(null, structuralEqualityPolicy());
      coroutineScope.launch {
         // Each value pairs the previous session with the current one, so login and logout can be told apart.
         sessionStore.walletsFlow.mapAuthenticationChange().collect { value ->
            val previous = value.previous;
            // A missing previous value counts as logged out, so the first emission for a session
            // that is already authenticated still takes the login branch.
            val wasLoggedOut: Boolean = previous == null || !previous.isAuthenticated;
            val current = value.current;
            val authenticated: Boolean = current.isAuthenticated;
            if (wasLoggedOut && authenticated) {
               // The compare-and-set loop amounts to an unconditional write of true; lastLogin is
               // then formatted in the device time zone with the shared pattern, and a null
               // lastLogin leaves the text null.
               do {
                  val state = loggedInFlag.value;
               } while (!loggedInFlag.compareAndSet(state, true));

               lastLoginText.value = current.lastLogin?.atZone(ZoneId.systemDefault())?.toLocalDateTime()?.format(timeFormatter.value);
            } else if (!wasLoggedOut && !authenticated) {
               do {
                  val state = loggedInFlag.value;
               } while (!loggedInFlag.compareAndSet(state, false));

               lastLoginText.value = null;
               countdownText.value = null;
            }
         }
      }
      coroutineScope.launch {
         // StateFlow emits only distinct values, so repeated writes of the same flag do not reach
         // this collector.
         loggedInFlag.collect { enabled ->
            val job = timerJob;
            val running: Boolean = job != null && job.isActive;
            // A new job starts only when none is active, so a true seen while a timer runs does
            // not start a second one.
            if (enabled && !running) {
               val interval = 1000.toDuration(DurationUnit.MILLISECONDS);
               timerJob = coroutineScope.launchPeriodicAsync(interval) {
                  // Shows the time elapsed since login as hh:mm:ss.
                  val loginTime: Instant? = sessionStore.session?.loginTime;
                  // With no session or no login time the tick is skipped and countdownText keeps
                  // its previous value.
                  if (loginTime != null) {
                     val now: Instant = Instant.now();
                     val elapsed = Duration.between(loginTime, now).toKotlinDuration();
                     // Example: 3725 s elapsed gives hours 1, minutes 2 and seconds 5, shown as
                     // 01:02:05; hours are not wrapped, so 100 hours print as three digits.
                     val hours: Long = elapsed.toLong(DurationUnit.HOURS);
                     val minutes: Int = (elapsed.inWholeMinutes % 60).toInt();
                     val seconds: Int = (elapsed.inWholeSeconds % 60).toInt();
                     elapsed.inWholeNanoseconds;
                     countdownText.value = hours.toString().padStart(2, '0') + ":" + minutes.toString().padStart(2, '0') + ":" +
                        seconds.toString().padStart(2, '0');
                  }
               };
            } else if (!enabled) {
               // Cancels and forgets the job; countdownText is not cleared here, only by the
               // logout branch.
               val runningJob = timerJob;
               if (runningJob != null) {
                  runningJob.cancel(null);
               }

               timerJob = null;
            }
         }
      }
   }

   override fun buildState(routeState: State<out AppRoute?>): State<ResponsibleTalvoViaState> {
      // Reads routeState and both texts inside derivedStateOf, so the result is recomputed when
      // any of them changes; the first argument is true only for a non-null top-level route.
      return derivedStateOf { ResponsibleTalvoViaState(routeState.value?.isTopLevelRoute() == true, countdownText.value, lastLoginText.value, baseUrl) };
   }

   override fun setTimerActive(active: Boolean) {
      // Writes the same flag as the session collector, so a later login or logout transition
      // overrides this call.
      do {
         val state = this.loggedInFlag.value;
      } while (!this.loggedInFlag.compareAndSet(state, active));
   }

   companion object {
      /**
       * Formatter created once, on first use, and shared by all instances (the pattern the
       * quick bet uses for its dates).
       */
      @JvmField
      val timeFormatter = lazy { DateTimeFormatter.ofPattern("dd.MM.yyyy, HH:mm:ss") }
   }
}
