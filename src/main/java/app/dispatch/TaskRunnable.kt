package app.dispatch

import com.zenberel.delivery.client.payment_system_ui.PaymentSystemFragment

/** Runnables merged into one class; [kind] picks the body (the kinds that callers post). */
class TaskRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // The payment page closes itself: its entry comes off the activity's back stack.
            23 -> (target as PaymentSystemFragment).parentFragmentManager.popBackStack()
        }
    }
}
