/*
 * Runs the wrapped function once for each run() call. mode picks a branch, and both branches
 * invoke the task and discard its return value.
 */
package compose.platform;

import kotlin.jvm.functions.Function0;

public final class SwitchRunnable implements Runnable {
    public final int mode;
    public final Function0 task;

    public SwitchRunnable(int mode, Function0 task) {
        this.mode = mode;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                task.invoke();
                break;
            default:
                task.invoke();
        }
    }
}
