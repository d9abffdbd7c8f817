package app.injection;

import androidx.compose.animation.i0_2;
import dagger.android.AndroidInjector;

public final class ThrowingInjector implements AndroidInjector.Factory {
    @Override // AndroidInjector.Factory
    public final AndroidInjector create(Object obj) {
        // create() never returns normally. Whatever i0_2.h builds from obj is thrown.
        throw i0_2.h(obj);
    }
}
