package funnel

import java.security.MessageDigest

/**
 * Feeds a value's key bytes into a message digest.
 */
interface DigestFunnel {
    fun reset()

    fun funnel(bytes: ByteArray, value: Any?, digest: MessageDigest)
}
