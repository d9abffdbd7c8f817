/*
 * Wraps one lambda so it can serve as a Compose link listener, a Play services task completion
 * listener, an RxJava Function and an RxJava Consumer, with each callback passing its input to
 * that lambda.
 */
package app.review

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

internal class CallbackAdapter(private val function: (Any?) -> Any?) :
    LinkInteractionListener, OnCompleteListener<Void>, Function<Any, SingleSource<*>>, Consumer<Any?> {

    /**
     * Only URL links reach the lambda, with their address. Any other link is ignored.
     */
    override fun onClick(link: LinkAnnotation) {
        (link as? LinkAnnotation.Url)?.url?.let {
            function.invoke(it)
        }
    }

    /**
     * Passes the value straight through and discards the lambda's result.
     */
    override fun accept(obj: Any?) {
        function.invoke(obj)
    }

    /**
     * The lambda must itself return a SingleSource here, since its result is returned as one.
     */
    override fun apply(obj: Any): SingleSource<*> {
        return function.invoke(obj) as SingleSource<*>
    }

    /**
     * Passes the task's success as a Boolean, which is the success flag that AppReviewProvider's
     * onResult receives.
     */
    override fun onComplete(task: Task<Void>) {
        function.invoke(task.isSuccessful)
    }
}
