/*
 * Bridges a Google Play services task completion into FirebaseConfigProvider. onComplete picks one
 * of the provider's two static handlers by variant and passes it the provider, the Completable
 * emitter and the finished task. Variant 0 goes to onFetched and every other value goes to
 * onActivated, so one class serves both steps.
 */
package ru.mibetec.model.remoteconfig;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.reactivex.CompletableEmitter;

/**
 * @see FirebaseConfigProvider
 */
public final class RemoteConfigCompleteListener implements OnCompleteListener {

    // Selects which completion handler of the provider is called.
    public final int variant;
    public final FirebaseConfigProvider provider;
    public final CompletableEmitter emitter;

    public RemoteConfigCompleteListener(final FirebaseConfigProvider provider, final CompletableEmitter emitter, final int variant) {
        this.variant = variant;
        this.provider = provider;
        this.emitter = emitter;
    }

    @Override
    public final void onComplete(final Task task) {
        switch (variant) {
            case 0:
                FirebaseConfigProvider.onFetched(provider, emitter, task);
                return;
            default:
                FirebaseConfigProvider.onActivated(provider, emitter, task);
                return;
        }
    }

}
