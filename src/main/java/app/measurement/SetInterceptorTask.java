/*
 * Installs an event interceptor on the shared event manager when run, reaching it through the
 * service's state. Setting the same instance again, or setting one when none is present, passes
 * the check. Changing an existing interceptor to a different value fails it.
 */
package app.measurement;

import app.intercept.EventInterceptor;
import app.validation.Validator;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class SetInterceptorTask implements Runnable {
    public final EventInterceptor interceptor;
    public final AppMeasurementDynamiteService service;

    public SetInterceptorTask(AppMeasurementDynamiteService service, EventInterceptor interceptor) {
        this.interceptor = interceptor;
        this.service = service;
    }

    @Override
    public final void run() {
        EventManager eventManager = this.service.a.events;
        MutableState.requireEvents(eventManager);
        EventInterceptor eventInterceptor = this.interceptor;
        eventManager.checkThread();
        eventManager.checkReady();
        EventInterceptor eventInterceptor2 = eventManager.interceptor;
        // Examples: A to A skips the check; null to A passes it; A to B or A to null calls expect
        // with false. The assignment below follows in every case.
        if (eventInterceptor != eventInterceptor2) {
            Validator.expect("EventInterceptor already set.", eventInterceptor2 == null);
        }
        eventManager.interceptor = eventInterceptor;
    }
}
