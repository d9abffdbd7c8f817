/*
 * On failure, records a non-fatal error that wraps the cause, then passes false to the lambda; as
 * a link listener it passes only URL link addresses on, the same way CallbackAdapter does.
 */
package app.review

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import com.google.android.gms.tasks.OnFailureListener
import ru.mibetec.base.utils.recordNonFatal

internal class ReviewFailureListener(private val function: (Any?) -> Any?) :
    OnFailureListener, LinkInteractionListener {

    override fun onFailure(exception: Exception) {
        recordNonFatal(Exception("Failed to launch Review Flow", exception))
        function.invoke(false)
    }

    override fun onClick(link: LinkAnnotation) {
        (link as? LinkAnnotation.Url)?.url?.let {
            function.invoke(it)
        }
    }
}
