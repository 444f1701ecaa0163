/*
 * Holds two strings and an id, and defers a call that takes both strings. invoke() hands them over
 * in stored order to one of two static targets.
 */
package braze.tasks;

import com.braze.models.inappmessage.InAppMessageHtmlBase;
import com.braze.ui.UserJavascriptInterfaceBase;

import app.base.NullaryFunction;

public final class BrazeStringPairTask implements NullaryFunction {
    public final int taskId;
    public final String first;
    public final String second;

    public BrazeStringPairTask(int taskId, String first, String second) {
        this.taskId = taskId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Only id 0 selects InAppMessageHtmlBase.m; every other id, negative included, goes to
        // UserJavascriptInterfaceBase.q.
        switch (taskId) {
            case 0:
                return InAppMessageHtmlBase.m(first, second);
            default:
                return UserJavascriptInterfaceBase.q(first, second);
        }
    }
}
