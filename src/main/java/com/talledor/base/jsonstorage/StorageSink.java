/*
 * Takes a value with a key and a name, and has a separate flush.
 */
package com.talledor.base.jsonstorage;

public interface StorageSink {
    void writeing(Object value, String key, String name);

    void flush();
}
