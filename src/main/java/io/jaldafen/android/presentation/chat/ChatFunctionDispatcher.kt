/*
 * Packs many unrelated one-argument functions into one class: kind picks which cast-and-transform
 * step runs on the argument, and any kind not listed falls through to unwrapping an
 * AppServerConfig snapshot. Kinds can build on each other, as kind 22 creates a kind-20 instance.
 * Passing an argument of the wrong type for the kind throws ClassCastException.
 */
package io.jaldafen.android.presentation.chat

import androidx.fragment.app.FragmentContainerView

import config.client.AppClientConfig
import app.context.SwitchCallable
import io.jaldafen.android.presentation.chat.input.AttachmentItem
import io.jaldafen.android.presentation.tickets.TicketCardUiItem
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

import java.util.UUID
import java.util.concurrent.TimeUnit

import app.tips.TipsRepository.StatusNotChangedException
import ru.mibetec.model.order.local.OrderDetails
import app.serial.ConstantSupplier
import appconfig2.AppServerConfig
import app.storage.Logger2
import app.data.sync.Snapshot
import tips.dto.QuaroTecSettingsDto
import quarotec.QuaroTecSettings
import app.tips.CallbackAdapter

// Single-argument function whose behaviour is selected by kind.
class ChatFunctionDispatcher(
    val kind: Int,
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            18 -> QuaroTecSettings(p1 as QuaroTecSettingsDto)
            // The !! throws NullPointerException when the order has no tip payment status.
            19 -> (p1 as OrderDetails).tipPaymentStatus!!
            20 -> {
                val error = p1 as Throwable
                if (error is StatusNotChangedException) {
                    // StatusNotChangedException becomes one emission after one second; any other
                    // error is re-emitted as a failed Flowable, which ends that stream.
                    Flowable.timer(1L, TimeUnit.SECONDS)
                } else {
                    Flowable.error<Long>(error)
                }
            }
            21 -> Single.fromCallable(SwitchCallable(p1 as OrderDetails, 17))
            // Each error in the incoming stream goes through a kind-20 dispatcher wrapped in
            // CallbackAdapter.
            22 -> (p1 as Flowable<Throwable>).flatMap(CallbackAdapter(ChatFunctionDispatcher(20), 0) as Function<Throwable, Publisher<Any>>)
            23 -> p1 as UUID
            24 -> {
                Logger2.logError(p1 as Throwable, message = ConstantSupplier(19))
                Unit
            }
            25 -> {
                // Only the type is checked here; the config value itself is never used.
                p1 as AppClientConfig
                Logger2.log(null, ConstantSupplier(20))
                Unit
            }
            26 -> {
                Logger2.logError(p1 as Throwable, message = ConstantSupplier(19))
                Unit
            }
            27 -> (p1 as Snapshot<AppClientConfig?>).data!!
            // Unlike kind 27 and the fallback, this reports a missing payload as false instead of
            // throwing.
            28 -> (p1 as Snapshot<*>).data != null
            else -> (p1 as Snapshot<AppServerConfig?>).data!!
        }
}
