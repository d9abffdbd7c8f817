package app.callbacks

import android.widget.Toast
import app.core.context.ToolbarActivity
import io.reactivex.functions.Consumer
import res.StringResources

/**
 * Error callback; kind 10 tells the user of target's (the activity's) failed captcha page request
 * with a short toast.
 */
class ErrorHandler(private val target: Any, private val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        val activity = target as ToolbarActivity
        Toast.makeText(activity, activity.strings.getString(StringResources.error_message), Toast.LENGTH_SHORT).show()
    }
}
