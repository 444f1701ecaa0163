/*
 * Defers a one-string call. The id picks one of three static targets, and invoke() passes the
 * stored value to it and returns the result.
 */
package braze.tasks;

import com.braze.models.inappmessage.b_2;
import com.braze.ui.actions.brazeactions.BrazeActionParser;

import app.base.NullaryFunction;

public final class BrazeParsedTask implements NullaryFunction {
    public final int taskId;
    public final String value;

    public BrazeParsedTask(String value, int taskId) {
        this.taskId = taskId;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Ids 0 and 1 select their own targets; any other id, such as 2 or -1, goes to
        // BrazeActionParser.d.
        switch (taskId) {
            case 0:
                return b_2.a(value);
            case 1:
                return com.braze.triggers.utils.c_2.c(value);
            default:
                return BrazeActionParser.d(value);
        }
    }
}
