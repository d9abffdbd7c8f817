/*
 * Filters OkHttp protocol names and encodes them with length prefixes, and detects a Dalvik VM.
 */
package ru.mibetec.model.order

import okhttp3.Protocol
import okio.Buffer

object ProtocolUtils {

    fun toProtocolNames(protocols: List<Protocol>) = protocols
        .filter { it !== Protocol.HTTP_1_0 }
        .map { it.toString() }

    // Each protocol name is written with a one-byte length prefix
    fun encodeProtocols(protocols: List<Protocol>) = Buffer().run {
        // For HTTP_1_1 and HTTP_2, the buffer holds 8, "http/1.1", 2, "h2"; HTTP_1_0 is dropped
        // first.
        toProtocolNames(protocols).forEach { name ->
            writeByte(name.length)
            writeUtf8(name)
        }

        readByteArray()
    }

    fun isDalvik() = System.getProperty("java.vm.name") == "Dalvik"
}
