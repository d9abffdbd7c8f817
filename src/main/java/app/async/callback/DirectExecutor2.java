/*
 * Runs each task on the calling thread, so execute returns only after the task's run returns or
 * throws.
 */
package app.async.callback;

import java.util.concurrent.Executor;

public final class DirectExecutor2 implements Executor {

    public static final DirectExecutor2 INSTANCE = new DirectExecutor2();

    @Override
    public final void execute(final Runnable command) {
        command.run();
    }
}
