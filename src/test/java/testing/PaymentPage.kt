package testing

import java.net.HttpURLConnection
import java.net.URL

/** Sends the stand-in's card page at [url] as a user fills it in (the card number [card], expiry 12/30); gives the address it redirects to. */
fun submitCardPage(url: String, card: String): String = (URL(url).openConnection() as HttpURLConnection).run {
    instanceFollowRedirects = false
    requestMethod = "POST"
    doOutput = true
    outputStream.use { it.write("card=$card&expiry=12%2F30".toByteArray()) }
    getHeaderField("Location")
}
