/*
 * Implements a Dagger Factory whose get() picks its result by kind: a Context taken from an
 * SdkModule, the stored object, or a shared clock.
 */
package app.di;

import android.content.Context;

import compose.ComposeNodeFactory;
import app.core.time.SystemClock2;


import dagger.internal.Factory;

/**
 * Provides a different dependency depending on {@code kind}; kind 7 hands back the stored instance.
 */
public final class ServiceFactory implements Factory {
    public final int kind;
    public final Object instance;

    public static ServiceFactory create(Object instance) {
        // Only create rejects null; the public constructor stores whatever it is given.
        if (instance == null)
            throw new NullPointerException("instance cannot be null");
        return new ServiceFactory(instance, 7);
    }

    public ServiceFactory(Object instance, int kind) {
        this.kind = kind;
        this.instance = instance;
    }

    @Override
    public final Object get() {
        Object target = this.instance;
        switch (this.kind) {
            case 1: {
                // Kind 1 needs instance to be an SdkModule, otherwise this cast throws
                // ClassCastException.
                Context context = ((SdkModule) target).context;
                ComposeNodeFactory.checkProvided(context);
                return context;
            }
            case 7:
                break;
            default:
                // Any kind other than 1 and 7, for example 3, ignores instance and returns
                // SystemClock2.instance.
                target = SystemClock2.instance;
                break;
        }
        return target;
    }
}
