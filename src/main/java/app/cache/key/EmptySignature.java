/*
 * A single shared key whose digest contribution is nothing, so hashing it leaves the digest
 * unchanged.
 */
package app.cache.key;

import app.cache.load.Key2;
import java.security.MessageDigest;

public final class EmptySignature implements Key2 {
  public static final EmptySignature INSTANCE = new EmptySignature();

  @Override
  public final void updateDigest(MessageDigest messageDigest) {}

  @Override
  public final String toString() {
    return "EmptySignature";
  }
}
