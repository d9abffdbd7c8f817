/*
 * Adapts one target object to four callback interfaces (RxJava Consumer, Function and Predicate,
 * and AndroidX ActivityResultCallback), and the immutable kind set at construction picks how
 * target is cast and how its result is used. accept discards the target's result, and apply casts
 * it to a SingleSource or CompletableSource depending on kind. onActivityResult acts only for kind
 * 14, and test ignores kind entirely. Both fields are fixed at construction, so one instance
 * always takes the same branch of each method.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.map

import app.util.onPermissionsResult
import androidx.activity.result.ActivityResultCallback
import com.zenberel.delivery.client.ui.profile.authorized.PositionListener
import com.zenberel.delivery.client.ui.registration.presentation.PresentationLambdaDispatcher
import com.zenberel.delivery.client.ui.registration.presentation.MultiLambda
import com.zenberel.delivery.client.ui.test_utils.list.ListResultHandler
import io.reactivex.CompletableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import app.permissions.PermissionsFragment
import app.data.sync.PagedCallback
import app.data.sync.StateUpdater

/**
 * The target is cast again on every call, not at construction, so pairing a kind with the wrong
 * target type fails with ClassCastException only when the callback fires.
 */
class MultiTypeCallback(@JvmField val target: Any, @JvmField val kind: Int) :
    Consumer<Any>,
    Function<Any, Any>,
    ActivityResultCallback<Any>,
    Predicate<Any> {
    /** Hands the value to a merged lambda whose body lives in the target's invoke. */
    @Suppress("UNCHECKED_CAST")
    private fun call(lambda: Any, value: Any): Any = (lambda as (Any) -> Any).invoke(value)

    /**
     * Kinds 2, 3, 12, 17 and 18 have their own branches. Any other kind, including 19–21
     * which belong to apply, falls to the else branch and is treated as a PositionListener.
     */
    override fun accept(value: Any) {
        when (kind) {
            2 -> call(
                target as MultiLambda,
                value
            )
            // Kind 3 goes through call, which casts to a function type, while the else branch
            // calls PositionListener's invoke directly.
            3 -> call(target as PositionListener, value)
            12 -> {
                val target = target as ListResultHandler
                target.invoke(value)
            }
            // Kinds 17 and 18 run the same code.
            17 -> (target as PagedCallback).invoke(value)
            18 -> (target as PagedCallback).invoke(value)
            else -> (target as PositionListener).invoke(value)
        }
    }

    override fun apply(value: Any): Any {
        return when (kind) {
            19 -> {
                val target = target as MultiLambda
                // The !! turns a null result into a NullPointerException, because an RxJava
                // Function may not return null.
                return target.invoke(value)!!
            }
            20 -> {
                val target = target as PresentationLambdaDispatcher
                // For kinds 20 and 21, the cast fails if the target returns anything other than a
                // SingleSource.
                return target.invoke(value) as SingleSource<*>
            }
            21 -> {
                val target = target as StateUpdater
                return target.invoke(value) as SingleSource<*>
            }
            else -> {
                // Every kind outside 19–21, including the kinds that accept handles, lands here
                // and must have a StateUpdater target that returns a CompletableSource.
                val target = target as StateUpdater
                return target.invoke(value) as CompletableSource
            }
        }
    }

    /**
     * A non-Boolean result makes the cast throw.
     */
    override fun onActivityResult(result: Any) {
        val target = target
        // Kinds other than 14 ignore the result.
        when (kind) {
            14 -> {
                target as PermissionsFragment
                result as Boolean
                // The activity is taken before the remove transaction, so requireActivity is not
                // called on a fragment that is being detached.
                val activity = target.requireActivity()
                onPermissionsResult(activity)
                // After the result is forwarded, the permissions fragment removes itself from its
                // parent's fragment manager.
                target.parentFragmentManager.beginTransaction().remove(target).commit()
            }
        }
    }

    override fun test(value: Any): Boolean {
        // test does not check kind, so every instance used as a Predicate needs a MultiLambda
        // target whose result is a Boolean.
        val target = target as MultiLambda
        return target.invoke(value) as Boolean
    }
}
