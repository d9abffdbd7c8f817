/*
 * Exposes one mutable raw HashMap as a public static default cache shared by every caller.
 */
package app.config;

import java.util.HashMap;

public abstract class ServiceRegistry {

    public static final HashMap DEFAULT_CACHE = new HashMap<>();

}
