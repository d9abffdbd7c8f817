package testing

import java.net.HttpURLConnection
import java.net.URL

/** Posts [form] (URL-encoded) to the stand-in's page at [url] as its browser does; gives the address it redirects to, or the page it answers when it does not. */
fun submitPage(url: String, form: String): String = (URL(url).openConnection() as HttpURLConnection).run {
    instanceFollowRedirects = false
    requestMethod = "POST"
    doOutput = true
    outputStream.use { it.write(form.toByteArray()) }
    getHeaderField("Location") ?: inputStream.bufferedReader().readText()
}

/** Sends the stand-in's card page at [url] as a user fills it in (the card number [card], expiry 12/30); gives the address it redirects to. */
fun submitCardPage(url: String, card: String): String = submitPage(url, "card=$card&expiry=12%2F30")
