package testing

import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.Shadows.shadowOf
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.VerificationCodeView

/** Types [code] into the SMS-code field as the keyboard does, one digit at a time through its input connection ('\b' is the delete key). */
fun VerificationCodeView.type(code: String) = code.forEach { onCreateInputConnection(EditorInfo())!!.key(it) }

/**
 * What the stand-in's captcha page in [page] (a sum to answer) sends for [answer], as the WebView would: the address it goes on
 * to, or the page again. A second code within a minute needs it.
 */
fun captchaAnswer(page: WebView, answer: (Int) -> Int): String {
    val url = shadowOf(page).lastLoadedUrl
    val number = Regex("(\\d+) \\+ 3").find(URL(url).readText())!!.groupValues[1].toInt()
    val check = URL("$url?answer=${answer(number)}").openConnection() as HttpURLConnection
    check.instanceFollowRedirects = false
    return check.getHeaderField("Location") ?: url
}
