package app.review

import androidx.compose.ui.text.m_2
import androidx.compose.ui.text.n_2
import androidx.compose.ui.text.o_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * One lambda serves several callback interfaces. Each override passes its own payload to it.
 */
internal class CallbackAdapter(private val function: (Any?) -> Any?) :
    o_2, OnCompleteListener<Void>, Function<Any, SingleSource<*>>, Consumer<Any?> {

    /**
     * Only m_2 links with a non-null a_6 reach the lambda. Any other link is ignored.
     */
    override fun a(link: n_2) {
        (link as? m_2)?.a_6?.let {
            function.invoke(it)
        }
    }

    override fun accept(obj: Any?) {
        function.invoke(obj)
    }

    override fun apply(obj: Any): SingleSource<*> {
        // The lambda must return a SingleSource, otherwise the cast throws.
        return function.invoke(obj) as SingleSource<*>
    }

    override fun onComplete(task: Task<Void>) {
        // The lambda receives only the Boolean success flag, never the task result.
        function.invoke(task.isSuccessful)
    }
}
