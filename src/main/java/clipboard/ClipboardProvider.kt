package clipboard

import android.content.Context
import ru.mibetec.base.utils.copyToClipboard

/** Puts the text that a screen's copy action offers (an order id, a phone) on the system clipboard. */
class ClipboardProvider(private val context: Context) {
    fun copy(text: String) {
        context.copyToClipboard(text)
    }
}
