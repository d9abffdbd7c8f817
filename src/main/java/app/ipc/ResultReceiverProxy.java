/*
 * Client-side IResultReceiver; asBinder returns whatever IBinder is stored in remote, or null if
 * none is set.
 */
package app.ipc;

import android.os.IBinder;

public final class ResultReceiverProxy implements IResultReceiver {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
