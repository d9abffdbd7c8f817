/*
 * Wraps one stored callback so RxJava operators can use it as a Function, Consumer or Predicate,
 * and a Play services Task can use it as a Continuation. The id is fixed at construction. It
 * decides whether accept runs the callback and which result type apply checks for.
 */
package app.auth.session

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import io.reactivex.CompletableSource
import io.reactivex.MaybeSource
import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import ru.mibetec.client.model.auth.local.User

/**
 * Adapts a captured callback to the Rx and Tasks single-method interfaces; [id] selects the
 * behaviour each method runs.
 */
class ActionDispatcher(
    @JvmField val target: Any,
    @JvmField val id: Int,
) : Function<Any, Any?>, Consumer<Any?>, Predicate<Any>, Continuation<Any?, Any?> {

    /**
     * Only ids 5, 6, 7, 9, 16 and 18 invoke the callback, all in the same way. Any other id makes
     * this a no-op, and the value is dropped.
     */
    override fun accept(obj: Any?) {
        when (id) {
            5 -> (this.target as (Any?) -> Any?)(obj)
            6 -> (this.target as (Any?) -> Any?)(obj)
            7 -> (this.target as (Any?) -> Any?)(obj)
            9 -> (this.target as (Any?) -> Any?)(obj)
            16 -> (this.target as (Any?) -> Any?)(obj)
            18 -> (this.target as (Any?) -> Any?)(obj)
        }
    }

    /**
     * The id picks the expected result type. For example, id 2 demands a CompletableSource, and
     * any unlisted id, such as 11, demands an ObservableSource. A result of another type throws
     * ClassCastException.
     */
    override fun apply(obj: Any): Any? = when (id) {
        0 -> (this.target as (Any) -> Any?)(obj) as String
        1 -> (this.target as (Any) -> Any?)(obj) as SingleSource<*>
        2 -> (this.target as (Any) -> Any?)(obj) as CompletableSource
        3 -> (this.target as (Any) -> Any?)(obj) as SingleSource<*>
        4 -> (this.target as (Any) -> Any?)(obj) as User
        8 -> (this.target as (Any) -> Any?)(obj) as List<*>
        10 -> (this.target as (Any) -> Any?)(obj) as List<*>
        14 -> (this.target as (Any) -> Any?)(obj) as SingleSource<*>
        15 -> (this.target as (Any) -> Any?)(obj) as MaybeSource<*>
        21 -> (this.target as (Any) -> Any?)(obj) as List<*>
        else -> (this.target as (Any) -> Any?)(obj) as ObservableSource<*>
    }

    /**
     * The incoming task is never read, so the Runnable runs whether that task succeeded or failed.
     * The method then returns a Task already completed with null.
     */
    override fun then(obj: Task<Any?>): Any? {
        (this.target as Runnable).run()
        return Tasks.forResult(null)
    }

    /**
     * Both branches call the callback in the same way. A null or non-Boolean result throws on the
     * cast.
     */
    override fun test(obj: Any): Boolean = when (id) {
        19 -> (this.target as (Any) -> Any?)(obj)
        else -> (this.target as (Any) -> Any?)(obj)
    } as Boolean

}
