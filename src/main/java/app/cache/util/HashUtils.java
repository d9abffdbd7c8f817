package app.cache.util;

import com.bumptech.glide.util.Util;

/** Hash codes of the cache keys, combined as Glide's Util combines them. */
public final class HashUtils {
    private HashUtils() {}

    public static int hash(int value, Object object) {
        return Util.hashCode(object, value);
    }
}
