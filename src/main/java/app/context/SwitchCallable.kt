package app.context

import app.core.context.ToolbarActivity
import java.util.concurrent.Callable
import ru.mibetec.client.model.shared.tips.TipPaymentStatus
import app.tips.TipsRepository.StatusNotChangedException
import ru.mibetec.model.order.local.OrderDetails

/**
 * Several small callables merged into one class; [kind] selects the one that runs. Kind 5 gives a
 * SingleSource, kind 17 the tips payment status itself, so the result type is left open.
 */
class SwitchCallable(private val owner: Any?, private val kind: Int) : Callable<Any?> {
    override fun call(): Any? = when (kind) {
        // Once an opened push is stored, the queued push statuses go to the server.
        5 -> (owner as ToolbarActivity).analyticsTracker.fetchStatus()
        // Only PAID or FAILED end the tips polling; any other status asks for another fetch.
        17 -> (owner as OrderDetails).tipPaymentStatus.let {
            if (it != TipPaymentStatus.PAID && it != TipPaymentStatus.FAILED) throw StatusNotChangedException()
            it
        }
        else -> throw UnsupportedOperationException("SwitchCallable kind $kind")
    }
}
