/*
 * Binder interface whose DESCRIPTOR is the dotted name android.support.v4.os.IResultReceiver.
 */
package app.ipc;

import android.os.IInterface;

public interface IResultReceiver extends IInterface {
    String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');

}
