/*
 * Exposes two separately constructed ErrorMapper instances, both created once when the class
 * initializes.
 */
package ad;

// Two distinct singleton instances.
public final class SentinelPair extends ErrorMapper {
    public static final SentinelPair first = new SentinelPair();
    public static final SentinelPair second = new SentinelPair();
}
