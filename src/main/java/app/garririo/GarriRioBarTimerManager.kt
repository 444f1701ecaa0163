package app.garririo

import androidx.compose.runtime.ParcelableSnapshotMutableState
import com.belmenix.app.entities.domain.IwSession
import coroutines.CoroutineScope
import coroutines.Deferred
import coroutines.launch
import derived.RouteStateLambda
import durations.toDuration
import factories.InitializerGroup
import flow.MutableStateFlow
import flow.StateFlowFactory
import flowext.collectValues
import talvovia.GarriRioBarState
import ids.IdProvider
import model.ValuePair
import app.models.interfaces.SessionModel
import app.nav.AppRoute
import runtime.MutableStateHolder
import runtime.StateMutationPolicy
import app.state.StateProvider
import text.StringUtils2
import time.DurationUnit
import timeutil.TimeDifference
import util.launchPeriodicAsync
import util.mapAuthenticationChange
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class GarriRioBarTimerManager(sessionStore: SessionModel, coroutineScope: CoroutineScope, baseUrl: IdProvider) : GamingTimerManager {
   @JvmField
   val baseUrl: IdProvider
   @JvmField
   val coroutineScope: CoroutineScope
   @JvmField
   val countdownText: ParcelableSnapshotMutableState<String?>
   @JvmField
   val lastLoginText: ParcelableSnapshotMutableState<String?>
   @JvmField
   val loggedInFlag: MutableStateFlow<Boolean>
   @JvmField
   val sessionStore: SessionModel
   @JvmField
   var timerJob: Deferred<*>? = null

   init {
      this.sessionStore = sessionStore;
      this.coroutineScope = coroutineScope;
      this.baseUrl = baseUrl;
      this.loggedInFlag = StateFlowFactory.create(false);
      this.countdownText = StateProvider.createParcelableState(null, StateMutationPolicy.INSTANCE);
      this.lastLoginText = StateProvider.createParcelableState(null, StateMutationPolicy.INSTANCE);
      coroutineScope.launch {
         // Each value pairs the previous session with the current one, so login and logout can be told apart.
         mapAuthenticationChange(sessionStore.getWalletsFlow()).collect { value ->
            val change = value as ValuePair<*, *>;
            val previous = change.first as IwSession?;
            // A null previous session counts as logged out, so the first authenticated emission is
            // treated as a login.
            val wasLoggedOut: Boolean = previous == null || !previous.isAuthenticated();
            val current = change.second as IwSession;
            val authenticated: Boolean = current.isAuthenticated();
            if (wasLoggedOut && authenticated) {
               // Compare-and-set loop so the flag update cannot be lost to a concurrent writer.
               do {
                  val state = loggedInFlag.value;
               } while (!loggedInFlag.compareAndSet(state, true));

               // Shown in the device's default time zone; null when the session has no last login.
               lastLoginText.value = current.getLastLogin()?.atZone(ZoneId.systemDefault())?.toLocalDateTime()?.format(timeFormatter.value as DateTimeFormatter);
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
         // The flag drives the ticker: true starts it, false cancels it.
         collectValues(loggedInFlag) { enabled ->
            val job = timerJob;
            val running: Boolean = job != null && job.isActive;
            // The running check keeps repeated true values from starting a second ticker.
            if (enabled && !running) {
               val interval = 1000.toDuration(DurationUnit.MILLISECONDS);
               // Ticks every 1000 ms.
               timerJob = coroutineScope.launchPeriodicAsync(interval) {
                  // Shows the time elapsed since login as hh:mm:ss.
                  val loginTime: Instant? = sessionStore.getSession().getLoginTime();
                  // Without a login time the last shown text stays as it is.
                  if (loginTime != null) {
                     val now: Instant = Instant.now();
                     val elapsed = TimeDifference.between(now, loginTime);
                     // Hours are total, not modulo 24: 26 h 5 min 3 s shows as "26:05:03"; from
                     // 100 hours the hour field has three digits.
                     val hours: Long = elapsed.toLong(DurationUnit.HOURS);
                     val minutes: Int = elapsed.minutesComponent;
                     val seconds: Int = elapsed.secondsComponent;
                     elapsed.nanosecondsComponent;
                     countdownText.value = StringUtils2.padStart(2, hours.toString()) + ":" + StringUtils2.padStart(2, minutes.toString()) + ":"
                        + StringUtils2.padStart(2, seconds.toString());
                  }
               };
            } else if (!enabled) {
               val runningJob = timerJob;
               if (runningJob != null) {
                  runningJob.cancel(null);
               }

               // Cleared so the next true value starts a fresh ticker.
               timerJob = null;
            }
         }
      }
   }

   override fun buildState(routeState: MutableStateHolder<out AppRoute>): MutableStateHolder<GarriRioBarState> {
      // The bar state is derived from the current route and this manager.
      return StateProvider.createSnapshotStateWithoutPolicy(RouteStateLambda(1, routeState, this));
   }

   /**
    * Setting false here also stops the ticker, because the collector watches the same flag.
    */
   override fun setTimerActive(active: Boolean) {
      do {
         val state = this.loggedInFlag.value;
      } while (!this.loggedInFlag.compareAndSet(state, active));
   }

   companion object {
      /**
       * Formatter created once, on first use, and shared by all instances.
       */
      @JvmField
      val timeFormatter = lazy(InitializerGroup(9))
   }
}
