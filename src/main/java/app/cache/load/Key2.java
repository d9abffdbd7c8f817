package app.cache.load;

import com.bumptech.glide.load.Key;
import java.security.MessageDigest;

/** Glide's cache key, whose disk-cache digest is what updateDigest writes. */
public interface Key2 extends Key {
    void updateDigest(MessageDigest messageDigest);

    @Override
    default void updateDiskCacheKey(MessageDigest messageDigest) {
        updateDigest(messageDigest);
    }
}
