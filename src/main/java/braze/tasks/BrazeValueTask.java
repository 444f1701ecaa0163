/*
 * Defers a one-string call. The stored id chooses one of five static targets, and each invoke()
 * passes the same value to it and returns the result unchanged.
 */
package braze.tasks;

import com.braze.Braze;
import com.braze.BrazeUser;
import com.braze.models.inappmessage.InAppMessageHtmlBase;
import com.braze.support.JsonUtils;

import app.base.NullaryFunction;

public final class BrazeValueTask implements NullaryFunction {
    public final int taskId;
    public final String value;

    public BrazeValueTask(String value, int taskId) {
        this.taskId = taskId;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 3 have their own targets; any other id, such as 4 or -1, reaches BrazeUser.f.
        switch (taskId) {
            case 0:
                return InAppMessageHtmlBase.n(value);
            case 1:
                return com.braze.requests.d_2.a(value);
            case 2:
                return JsonUtils.a(value);
            case 3:
                return Braze.G0(value);
            default:
                return BrazeUser.f(value);
        }
    }
}
