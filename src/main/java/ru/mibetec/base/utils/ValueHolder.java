package ru.mibetec.base.utils;

/**
 * Holds one value fixed at construction; null is accepted as-is.
 */
public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
