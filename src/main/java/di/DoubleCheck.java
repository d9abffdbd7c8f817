/*
 * Wraps a Factory so that its value is created at most once and then shared, using double-checked
 * locking on volatile fields.
 */
package di;

public final class DoubleCheck implements Provider {
    public static final Object UNINITIALIZED = new Object();
    public volatile Factory provider;
    public volatile Object instance;

    /**
     * A DoubleCheck passed in is returned as is, which avoids a second wrapper.
     */
    public static Provider provider(Factory provider) {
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
        // The unlocked read serves every call after the first. The sentinel, not null, marks the
        // empty state, so a null result is cached too.
        Object result = this.instance;
        Object uninitialized = UNINITIALIZED;
        if (result == uninitialized) {
            synchronized (this) {
                // The re-read under the lock stops two threads from both creating a value.
                result = this.instance;
                if (result == uninitialized) {
                    Object created = this.provider.get();
                    Object current = this.instance;
                    if (current != uninitialized && current != created) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + created + ". This is likely due to a circular dependency.");
                    }
                    this.instance = created;
                    // The factory is dropped once a value exists, since it is never read again.
                    this.provider = null;
                    result = created;
                }
            }
        }
        return result;
    }
}
