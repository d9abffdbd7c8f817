package com.talledor.base.jsonstorage;

import java.util.List;

/**
 * The OrNull getters return boxed types so they can yield null; the plain getters return
 * primitives and cannot.
 */
public interface KeyValueStorage {
    void putAll(List entries);

    Boolean getBooleanOrNull(String key);

    /**
     * putInt takes the value before the key, unlike every other setter here.
     */
    void putInt(int value, String key);

    boolean getBoolean(String key);

    long getLong(String key);

    String getString(String key);

    void flush();

    String getString(String key, String defaultValue);

    Integer getIntOrNull(String key);

    int getInt(String key);

    void putDouble(String key, double value);

    boolean contains(String key);

    StoredValue getValue(String key);

    void putBoolean(String key, boolean value);

    void putFloat(String key, float value);

    void putLong(String key, long value);

    void putString(String key, String value);

    void remove(String key);
}
