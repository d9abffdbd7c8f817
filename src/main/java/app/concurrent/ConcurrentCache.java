/*
 * Holds a zero initial-capacity constant, and its static initializer builds a concurrent map that
 * it keeps no reference to.
 */
package app.concurrent;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ConcurrentCache {

    public static final int INITIAL_CAPACITY = 0;

    static {
        new ConcurrentHashMap<>();
    }

}
