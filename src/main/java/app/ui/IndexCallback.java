/*
 * Callback that receives one int index.
 */
package app.ui;

public interface IndexCallback {
    void onIndex(int index);
}
