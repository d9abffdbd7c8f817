/*
 * Wraps one final reference, which the no-argument constructor sets to null.
 */
package ru.mibetec.base.utils;

public final class ValueHolder<T> {
    public final T value;

    public ValueHolder(T value) {
        this.value = value;
    }

    public ValueHolder() {
        this(null);
    }
}
