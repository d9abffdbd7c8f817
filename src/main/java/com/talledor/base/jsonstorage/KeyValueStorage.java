package com.talledor.base.jsonstorage;

import java.util.List;

/**
 * getBoolean and getInteger return boxed types so they can yield null; the other getters return
 * primitives and cannot.
 */
public interface KeyValueStorage {
    void putStringList(List<String> items);

    Boolean getBoolean(String key);

    /**
     * putInt takes the value before the key, unlike every other setter here.
     */
    void putInt(int value, String key);

    boolean isStored(String key);

    long getLong(String key);

    String getJson(String key);

    void flush();

    String getString(String key, String defaultValue);

    Integer getInteger(String key);

    int getInt(String key);

    void putDouble(String key, double value);

    boolean contains(String key);

    JsonSection getSection(String key);

    void putBoolean(String key, boolean value);

    void putFloat(String key, float value);

    void putLong(String key, long value);

    void putString(String key, String value);

    void remove(String key);

    /** The section stored under name, for keys of their own. */
    default KeyValueStorage scope(String name) {
        return getSection(name);
    }
}
