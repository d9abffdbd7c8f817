package app.cache.util;

/** Argument checks of the cache keys, handed on to Glide's. */
public final class Preconditions {
    private Preconditions() {}

    public static <T> T checkNotNull(T argument, String message) {
        return com.bumptech.glide.util.Preconditions.checkNotNull(argument, message);
    }
}
