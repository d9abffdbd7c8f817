/*
 * Wraps a Runnable with behaviour chosen by type: 0 logs and swallows any Exception, 1 lowers the
 * running thread's priority first, and other types just run it.
 */
package transport;

import android.os.Process;

import compose.ComposeNodeFactory;

public final class RunnableWrapper implements Runnable {
    public final int type;
    public final Runnable runnable;

    public RunnableWrapper(Runnable runnable, int type) {
        this.type = type;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                try {
                    runnable.run();
                    return;
                } catch (Exception e) {
                    ComposeNodeFactory.logError("Executor", "Background execution failure.", e);
                    return;
                }
            case 1:
                // 10 is Android's background priority, and it stays set on the calling thread
                // after the task ends.
                Process.setThreadPriority(10);
                runnable.run();
                return;
            default:
                runnable.run();
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.type) {
            // Only type 2 shows the wrapped task's text; other types print the wrapper's default
            // identity string.
            case 2:
                return this.runnable.toString();
            default:
                return super.toString();
        }
    }
}
