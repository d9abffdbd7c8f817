/*
 * Wraps a deferred callback as an RxJava Action: run picks one operation by kind and applies it to
 * target and argument, casting both.
 */
package com.zenberel.delivery.client.login_ui.person

import com.zenberel.delivery.client.model.otp.OneTimePasswordObservable
import io.reactivex.functions.Action
import app.common.contract.AppBroadcastReceiver
import ru.mibetec.base.ui.snackbar.SnackbarBuilder
import ru.mibetec.base.ui.snackbar.SnackbarManager
import ru.mibetec.client.model.shared.snackbars.SnackbarDismissEvent

class ActionTask(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : Action {

    override fun run() {
        // Kinds other than 1 and 6 make run do nothing, and a target or argument of the wrong type
        // throws ClassCastException only when run is called.
        when (kind) {
            1 -> (target as OneTimePasswordObservable).context.unregisterReceiver(argument as AppBroadcastReceiver)
            6 -> (target as SnackbarManager).animateDismiss(
                argument as SnackbarBuilder,
                SnackbarDismissEvent.TIMEOUT,
            )
        }
    }
}
