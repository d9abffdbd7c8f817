package app.injection;

import dagger.android.AndroidInjector;

public final class ThrowingInjector implements AndroidInjector.Factory {
    @Override // AndroidInjector.Factory
    public final AndroidInjector create(Object obj) {
        // create() never returns normally: no injector factory is bound for obj.
        throw new IllegalArgumentException("No injector factory bound for " + obj.getClass());
    }
}
