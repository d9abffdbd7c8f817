/*
 * Wraps any non-null object as a cache key: equality and hash code are delegated to the object
 * itself, while the digest receives the bytes of its toString text in Key2.CHARSET.
 */
package app.cache.key;

import app.cache.load.Key2;
import app.cache.util.Preconditions;
import java.security.MessageDigest;

public final class ObjectKey implements Key2 {
  public final Object object;

  public ObjectKey(Object object) {
    // Rejecting null here means equals, hashCode and updateDigest can dereference object without
    // further checks.
    Preconditions.checkNotNull(object, "Argument must not be null");
    this.object = object;
  }

  @Override
  public final void updateDigest(MessageDigest messageDigest) {
    messageDigest.update(object.toString().getBytes(Key2.CHARSET));
  }

  @Override
  public final boolean equals(Object other) {
    if ((other instanceof ObjectKey)) {
      ObjectKey otherKey = (ObjectKey) other;
      return object.equals(otherKey.object);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return object.hashCode();
  }

  @Override
  public final String toString() {
    return "ObjectKey{object=" + object + "}";
  }
}
