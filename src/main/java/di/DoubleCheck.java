package di;

/**
 * Wraps a provider so its value is created once and then cached for every later get.
 */
public final class DoubleCheck implements Provider {
    public static final Object UNINITIALIZED = new Object();
    public volatile Factory provider;
    public volatile Object instance;

    public static Provider provider(Factory provider) {
        // Wrapping an already cached provider returns it unchanged, so there is never a second
        // caching layer.
        if ((Object) provider instanceof DoubleCheck) {
            return provider;
        }
        DoubleCheck doubleCheck = new DoubleCheck();
        doubleCheck.instance = UNINITIALIZED;
        doubleCheck.provider = provider;
        return doubleCheck;
    }

    @Override
    public Object get() {
        // Double-checked locking: the volatile read skips the lock once the value is set.
        Object obj = this.instance;
        Object obj2 = UNINITIALIZED;
        if (obj == obj2) {
            synchronized (this) {
                obj = this.instance;
                if (obj == obj2) {
                    Object obj3 = this.provider.get();
                    // A recursive get during creation may already have stored a value. Only the
                    // same object is accepted.
                    Object obj4 = this.instance;
                    if (obj4 != obj2 && obj4 != obj3) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj4 + " & " + obj3 + ". This is likely due to a circular dependency.");
                    }
                    this.instance = obj3;
                    // Releases the provider once the value is cached; it is never called again.
                    this.provider = null;
                    obj = obj3;
                }
            }
        }
        return obj;
    }
}
