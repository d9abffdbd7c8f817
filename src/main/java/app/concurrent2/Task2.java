/*
 * Holds a task's completion flag, result and exception under one lock, together with the
 * TaskDispatcher listeners waiting for completion. addListener dispatches at once to listeners
 * added after completion; queued ones are dispatched by notifyListeners, which then drops the
 * list.
 */
package app.concurrent2;

import java.util.ArrayList;

public final class Task2 extends app.tasks.Task2 {

    public final Object lock = new Object();
    public ArrayList listeners = new ArrayList<>();
    public boolean completed;
    public Object result;
    public Exception exception;

    @Override
    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    /**
     * A stored exception is rethrown wrapped in RuntimeException instead of returning the result.
     */
    @Override
    public final Object getResult() {
        Object currentResult;
        synchronized (lock) {
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            currentResult = result;
        }
        return currentResult;
    }

    @Override
    public final boolean isSuccessful() {
        boolean successful;
        synchronized (lock) {
            successful = completed && exception == null;
        }
        return successful;
    }

    // Queues the listener, or dispatches to it right away when the task is already complete.
    public final void addListener(final TaskDispatcher listener) {
        boolean isCompleted;
        synchronized (lock) {
            synchronized (lock) {
                isCompleted = completed;
            }
            if (!isCompleted) {
                listeners.add(listener);
            }
        }
        if (isCompleted) {
            listener.dispatch(this);
        }
    }

    /**
     * Dispatches while holding the lock; dispatch calls isSuccessful, which re-enters the same
     * monitor, and Java monitors are reentrant. A listener's exception ends the loop before the
     * list is cleared, with checked exceptions wrapped in RuntimeException.
     */
    public final void notifyListeners() {
        synchronized (lock) {
            for (TaskDispatcher listener : (ArrayList<TaskDispatcher>) this.listeners) {
                try {
                    listener.dispatch(this);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception ex) {
                    throw new RuntimeException(ex);
                }
            }
            this.listeners = null;
        }
    }
}
