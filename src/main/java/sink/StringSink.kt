package sink

/**
 * Takes strings under a key and hands back its text.
 */
interface StringSink {
    fun text(): String?

    fun write(key: Long, s: String?)
}
