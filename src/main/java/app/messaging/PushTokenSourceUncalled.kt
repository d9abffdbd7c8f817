// PushTokenSource's members that no caller in this app builds: Firebase messaging's token delete and a Galvenor SDK
// subscription R8 merged into it; moved here unchanged from PushTokenSource.kt; out of the build (README)
package app.messaging

import app.autoupdate.EmitterCallback
import app.bankcard.CompletableEmitterAdapter
import app.push.SubscriptionCancellable
import cloud.galvenor.mobile_sdk.f_2
import com.google.android.gms.common.util.concurrent.NamedThreadFactory
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.k_2
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.util.concurrent.Executors
import ru.mibetec.model.remoteconfig.CompletableFailureListener
import ru.mibetec.ui.volume_discount.CallbackAdapter

internal abstract class PushTokenSourceUncalled : SingleOnSubscribe<Any>, CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        val messaging = FirebaseMessaging.getInstance()
        // Without a current token the task completes at once; otherwise the work runs on its own thread
        val task: Task<Void> = if (messaging.g() == null) {
            // The task is already complete, so the emitter completes without waiting.
            Tasks.forResult(null)
        } else {
            val source = TaskCompletionSource<Void>()
            // Each subscription creates a new single-thread executor. The task completes only when
            // source gets its result, and source is passed to the runnable.
            Executors.newSingleThreadExecutor(NamedThreadFactory("Firebase-Messaging-Network-Io"))
                .execute(k_2(messaging, source, 1))
            source.task
        }
        // On task success the emitter completes, and on failure it gets the error.
        val successAdapter = CallbackAdapter(CompletableEmitterAdapter(emitter, 2), 20)
        task.addOnSuccessListener(successAdapter)
            .addOnFailureListener(CompletableFailureListener(emitter, 1))
    }

    override fun subscribe(emitter: SingleEmitter<Any>) {
        // The returned id is kept, so disposing the Single cancels this subscription.
        val subscriptionId = f_2.a_6.n(EmitterCallback(emitter, 4))
        emitter.setCancellable(SubscriptionCancellable(subscriptionId))
    }
}
