/*
 * A shared Function0 that returns the value of LazySingleton.lazyInstance on each invoke.
 */
package lazy;

import kotlin.jvm.functions.Function0;

import shared.LazySingleton;

public final class LazyValueGetter implements Function0 {
    public static final LazyValueGetter INSTANCE = new LazyValueGetter();

    @Override
    public final Object invoke() {
        LazyHolder lazyHolder = LazyHolder.INSTANCE;
        return LazySingleton.lazyInstance.getValue();
    }
}
