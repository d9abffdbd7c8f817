/*
 * Routes a Task2 to its listener by handing a DispatchRunnable to the stored executor, with mode
 * deciding when: 0 only for an unsuccessful task, 1 only for a successful one, any other mode
 * every time.
 */
package app.concurrent2;

import app.common.contract.DispatchRunnable;
import app.executors.Cache;
import app.tasks.OnCompleteListener2;

import androidx.compose.foundation.text.input.o_2;

import java.util.concurrent.Executor;

public final class TaskDispatcher {
    public final int mode;
    public final Object lock = new Object();
    public final Object listener;
    public final Executor executor;

    /**
     * Cache is stored as the Executor, and this constructor fixes mode 2, which falls into the
     * dispatch-every-time branch.
     */
    public TaskDispatcher(final Cache executor, final OnCompleteListener2 listener) {
        this.mode = 2;
        this.listener = listener;
        this.executor = executor;
    }

    public final void dispatch(final Task2 task) {
        switch (this.mode) {
            case 0: {
                // isSuccessful is also false for a task that has not completed, so mode 0
                // dispatches for those as well.
                if (!task.isSuccessful()) {
                    final DispatchRunnable runnable4 = new DispatchRunnable(4, this, task);
                    executor.execute(runnable4);
                }
                return;
            }
            case 1: {
                if (task.isSuccessful()) {
                    final DispatchRunnable runnable5 = new DispatchRunnable(5, this, task);
                    executor.execute(runnable5);
                }
                return;
            }
            default: {
                final DispatchRunnable runnable6 = new DispatchRunnable(3, this, task);
                executor.execute(runnable6);
                return;
            }
        }
    }

    /**
     * Both switch branches assign the same fields, so only mode differs between instances built
     * here.
     */
    public TaskDispatcher(final Cache executor, final o_2 listener, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.listener = listener;
                this.executor = executor;
                return;
            default:
                this.listener = listener;
                this.executor = executor;
                return;
        }
    }
}
