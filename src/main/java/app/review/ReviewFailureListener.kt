package app.review

import androidx.compose.ui.text.m_2
import androidx.compose.ui.text.n_2
import androidx.compose.ui.text.o_2
import com.google.android.gms.tasks.OnFailureListener
import ru.mibetec.base.utils.recordNonFatal

internal class ReviewFailureListener(private val function: (Any?) -> Any?) :
    OnFailureListener, o_2 {

    override fun onFailure(exception: Exception) {
        // The exception is wrapped to add context and recorded as non-fatal. The lambda is then
        // given false so the caller sees a failed outcome.
        Exception("Failed to launch Review Flow", exception).recordNonFatal()
        function.invoke(false)
    }

    override fun a(link: n_2) {
        (link as? m_2)?.a_6?.let {
            function.invoke(it)
        }
    }
}
