package clipboard

import android.content.Context
import ru.mibetec.base.utils.copyToClipboard

/** The app's clipboard, built by the component from the application context. */
class ClipBoard(private val context: Context) : ClipboardProvider {
    override fun copy(text: String) {
        context.copyToClipboard(text)
    }
}
