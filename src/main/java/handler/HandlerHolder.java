package handler;

import android.os.Handler;

/** An ExecutorWrapper target (any type but 0) whose handler runs the posted tasks. */
public final class HandlerHolder {
    public final Handler handler;

    public HandlerHolder(Handler handler) {
        this.handler = handler;
    }
}
