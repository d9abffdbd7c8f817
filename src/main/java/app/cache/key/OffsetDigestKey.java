/*
 * Combines another key with an int offset, so one wrapped key can yield distinct keys per offset;
 * two instances are equal only when both the offset and the wrapped key match.
 */
package app.cache.key;

import app.cache.load.Key2;
import app.cache.util.HashUtils;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class OffsetDigestKey implements Key2 {
  public final int offset;

  public final Key2 wrapped;

  public OffsetDigestKey(int i, Key2 key) {
    offset = i;
    wrapped = key;
  }

  @Override
  public final void updateDigest(MessageDigest messageDigest) {
    wrapped.updateDigest(messageDigest);
    // The wrapped key's bytes go first, then the offset; ByteBuffer is big-endian by default, so
    // offset 1 appends the bytes 0, 0, 0, 1.
    messageDigest.update(ByteBuffer.allocate(4).putInt(offset).array());
  }

  @Override
  public final boolean equals(Object object) {
    if ((object instanceof OffsetDigestKey)) {
      OffsetDigestKey offsetDigestKey = (OffsetDigestKey) object;
      if (offset == offsetDigestKey.offset && wrapped.equals(offsetDigestKey.wrapped)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return HashUtils.hash(offset, wrapped);
  }
}
