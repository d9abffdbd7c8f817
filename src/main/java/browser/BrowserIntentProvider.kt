package browser

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Builds the intents that open links in a browser app of the device. */
object BrowserIntentProvider {

    /** Throws ActivityNotFoundException when no app on the device can open the link. */
    fun requireIntentFor(context: Context, url: String): Intent {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (intent.resolveActivity(context.packageManager) == null) {
            throw ActivityNotFoundException("No app can open $url")
        }
        return intent
    }
}
