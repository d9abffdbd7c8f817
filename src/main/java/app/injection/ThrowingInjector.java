package app.injection;

import androidx.compose.animation.i0_2;

import app.injector.InjectorFactory;
import app.injector.MembersInjector;

public final class ThrowingInjector implements InjectorFactory {
    @Override // app.injector.InjectorFactory
    public final MembersInjector create(Object obj) {
        // create() never returns normally. Whatever i0_2.h builds from obj is thrown.
        throw i0_2.h(obj);
    }
}
