/*
 * Provider whose get() builds a fresh ThrowingInjector on every call, whatever component it was
 * given.
 */
package app.injection;

import dagger.internal.Provider;

public final class EmptyObjectProvider implements Provider
{
    public EmptyObjectProvider(AppComponent component)
    {
    }

    @Override
    public final Object get()
    {
        return new ThrowingInjector();
    }
}
