/*
 * Chat session contract: observe changes, attach a Context, deactivate.
 */
package app.chat2;

import android.content.Context;

import io.reactivex.Observable;

public interface ChatSession {

    Observable observeChanges();

    void attachContext(Context context);

    void deactivate();
}
