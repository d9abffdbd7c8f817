package ad

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import browser.BrowserIntentProvider
import com.github.terrakok.cicerone.androidx.Creator

/**
 * One callback class for several call sites; kind picks the role. Kind 7 builds the intent that
 * opens first (a link) through second (the link handler).
 */
class DispatchingCallback(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : Creator<Context, Intent> {
    override fun create(argument: Context): Intent = when (kind) {
        // With no app to open the link, the plain intent is handed on; starting it then does nothing.
        7 -> try {
            (second as BrowserIntentProvider).requireIntentFor(argument, first as String)
        } catch (e: ActivityNotFoundException) {
            Intent(Intent.ACTION_VIEW, Uri.parse(first as String))
        }
        else -> throw IllegalStateException("No intent for kind $kind")
    }
}
