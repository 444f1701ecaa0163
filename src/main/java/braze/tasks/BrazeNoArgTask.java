/*
 * Wraps one of twelve fixed static calls, chosen by an integer id at construction, as a
 * NullaryFunction that takes no arguments. Each invoke() runs the selected call again and returns
 * its result unchanged.
 */
package braze.tasks;

import app.cache.CacheSettings;

import com.braze.Braze;
import com.braze.models.inappmessage.InAppMessageSlideup;
import com.braze.models.response.m_2;
import com.braze.push.BrazeNotificationUtils;
import com.braze.storage.p_2;
import com.braze.support.j;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import app.base.NullaryFunction;

public final class BrazeNoArgTask implements NullaryFunction {
    /**
     * Selects the call. Values 0 to 10 each have their own case; any other value, negative ones
     * included, falls to the default branch.
     */
    public final int taskId;

    public BrazeNoArgTask(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final Object invoke() {
        switch (taskId) {
            case 0:
                return InAppMessageSlideup.l();
            case 1:
                return CacheSettings.settings.getValue();
            case 2:
                // The event name is a fixed literal here, so this case uses no caller input.
                return com.braze.models.outgoing.event.a_2.q("feed_displayed");
            case 3:
                return m_2.a();
            case 4:
                return BrazeNotificationUtils.w();
            case 5:
                return p_2.b();
            case 6:
                return j.a();
            case 7:
                return com.braze.triggers.utils.c_2.a();
            case 8:
                return BrazeInAppMessageManager.o();
            case 9:
                return Braze.d1();
            case 10:
                return com.braze.dispatch.f_2.g();
            default:
                return com.braze.events.a_2.b0();
        }
    }
}
