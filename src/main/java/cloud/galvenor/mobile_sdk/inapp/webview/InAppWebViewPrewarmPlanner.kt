/*
 * Turns content layers plus extra origins into a prewarm plan. The first layer whose base and
 * content URLs both pass normalizeOrigin supplies the raw URLs. Every normalizable content URL and
 * extra origin becomes a deduplicated https origin, written into a small preconnect HTML page.
 * Helpers also classify failed script loads and percent-encode strings.
 */
package cloud.galvenor.mobile_sdk.inapp.webview

import cloud.galvenor.mobile_sdk.inapp.presentation.view.JsBridge

internal object InAppWebViewPrewarmPlanner {

    /**
     * Throws ClassCastException if the controller is any other implementation; the bridge is
     * exposed under the name SdkBridge.
     */
    fun setJsBridge(webView: WebViewController, jsBridge: JsBridge) {
        (webView as AndroidWebViewController).setJsBridge(jsBridge, "SdkBridge")
    }

    fun buildPlan(
        extraOrigins: ArrayList<String>,
        layers: List<InAppWebViewPrewarmLayer>,
    ): InAppWebViewPrewarmPlan? {
        // Layers whose URLs fail normalizeOrigin are skipped; if none passes, no plan is built.
        val supported = layers.firstOrNull {
            normalizeOrigin(it.baseUrl) != null && normalizeOrigin(it.contentUrl) != null
        } ?: return null

        // The unnormalized URLs are kept; they cannot be null here because normalizeOrigin rejects
        // null.
        val baseUrl = supported.baseUrl ?: return null
        val contentUrl = supported.contentUrl ?: return null
        val origins = (layers.map { it.contentUrl } + extraOrigins)
            .mapNotNull(::normalizeOrigin)
            .distinct()

        return InAppWebViewPrewarmPlan(
            baseUrl = baseUrl,
            contentUrl = contentUrl,
            preconnectOrigins = origins,
            preconnectHtml = buildString {
                append("<!doctype html><html><head><meta charset=\"utf-8\">")
                origins.forEach { origin ->
                    val escaped = origin.replace("&", "&amp;").replace("\"", "&quot;")
                    append("<link rel=\"preconnect\" href=\"")
                    append(escaped).append("\" crossorigin>")
                    append("<link rel=\"dns-prefetch\" href=\"").append(escaped).append("\">")
                }
                append("</head><body></body></html>")
            },
        )
    }

    fun isScriptError(url: String?, statusCode: Int?): Boolean {
        // Only statuses of 400 and above count; a missing status or blank URL is never a script
        // error.
        if (statusCode == null || statusCode < 400) return false
        val normalized = url?.trim().orEmpty()
        if (normalized.isEmpty()) return false
        // Query and fragment are cut before the extension check, so "app.JS?v=2#x" counts while
        // "app.json" does not.
        return normalized
            .substringBefore('#')
            .substringBefore('?')
            .endsWith(".js", ignoreCase = true)
    }

    fun normalizeOrigin(value: String?): String? {
        val input = value?.trim().orEmpty()
        if (input.isEmpty()) return null

        val hostWithOptionalPort = when {
            input.startsWith("https://", ignoreCase = true) -> input.substring("https://".length)
            input.contains("://") || input.startsWith("//") -> return null
            else -> input
        }

        val authority = hostWithOptionalPort.takeWhile { it != '/' && it != '?' && it != '#' }
        if (authority.isEmpty()) return null

        // Only ASCII letters, digits, dot, hyphen, colon and underscore pass, so user info with @
        // is rejected.
        if (authority.any { !isHostChar(it) && it != '.' && it != '-' && it != ':' && it != '_' }) {
            return null
        }

        // The host part must contain at least one letter or digit.
        val host = authority.substringBefore(':')
        // For example, ":443" and "..." both fail here.
        if (host.isEmpty() || host.none { isHostChar(it) }) return null

        return "https://${authority.lowercase()}"
    }

    /**
     * Each UTF-8 byte is percent-encoded except ASCII letters, digits and -._~; "a b" becomes
     * "a%20b", "é" becomes "%C3%A9".
     */
    fun encodeUrlComponent(value: String): String = buildString {
        value.toByteArray(Charsets.UTF_8).forEach { byte ->
            val code = byte.toInt() and 0xFF
            // Only single-byte (ASCII) values may be kept as they are.
            val char = if (byte >= 0) byte.toInt().toChar() else null
            if (char != null && (char.isLetterOrDigit() || char in "-._~")) append(char)
            else append('%').append(code.toString(16).uppercase().padStart(2, '0'))
        }
    }

    /**
     * ASCII only, unlike Char.isLetterOrDigit, so normalizeOrigin rejects non-Latin hosts.
     */
    fun isHostChar(char: Char): Boolean =
        char in 'a'..'z' || char in 'A'..'Z' || char in '0'..'9'
}
