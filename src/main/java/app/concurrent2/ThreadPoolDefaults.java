/*
 * Sizes pools from the processor count read at class load: core is count+1 and maximum is
 * 2*count+1, e.g. 4 processors give 5 and 9.
 */
package app.concurrent2;

import app.executors.Cache;

public final class ThreadPoolDefaults {
    public static final ThreadPoolDefaults INSTANCE = new ThreadPoolDefaults();

    public static final int CORE_POOL_SIZE;
    public static final int MAX_POOL_SIZE;

    public final Cache cache = new Cache(4);

    static {
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        CORE_POOL_SIZE = availableProcessors + 1;
        MAX_POOL_SIZE = availableProcessors * 2 + 1;
    }
}
