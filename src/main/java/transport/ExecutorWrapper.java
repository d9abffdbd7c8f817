/*
 * Runs tasks either on a wrapped Executor, wrapping each task in a type-0 RunnableWrapper so its
 * exceptions are logged, or by posting them to a HandlerHolder's handler; type picks the path and
 * target must match it.
 */
package transport;

import java.util.concurrent.Executor;

import handler.HandlerHolder;

public final class ExecutorWrapper implements Executor {
    public final int type;
    public final Object target;

    public ExecutorWrapper(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.type) {
            case 0:
                ((Executor) target).execute(new RunnableWrapper(runnable, 0));
                return;
            default:
                ((HandlerHolder) target).handler.post(runnable);
                return;
        }
    }
}
