package com.zenberel.delivery.client.login_ui.person

import com.zenberel.delivery.client.model.otp.OneTimePasswordObservable
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.ZenreRixAddressPresenter
import com.zenberel.delivery.client.ui.orders.compose.confirmation.ZenreRixConfirmationPresenter
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.name.NamePresenter
import app.dto2.UserDto
import io.reactivex.functions.Action
import app.common.contract.AppBroadcastReceiver
import app.data.sync.CachedResource
import ru.mibetec.base.ui.snackbar.SnackbarBuilder
import ru.mibetec.base.ui.snackbar.SnackbarManager
import ru.mibetec.client.model.shared.snackbars.SnackbarDismissEvent
import ru.mibetec.model.compose_order.local.AddressSelection

/**
 * Runs one of several deferred calls chosen by kind. Target and argument are cast to the types
 * that kind expects, so a mismatched pair throws ClassCastException only when run() is called.
 */
class ActionTask(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : Action {

    override fun run() {
        // Kinds 0 to 6 each select one call.
        when (kind) {
            0 -> LoginPersonPresenter.restorePasswordWithPhone(target as LoginPersonPresenter, argument as String)
            1 -> (target as OneTimePasswordObservable).context.unregisterReceiver(argument as AppBroadcastReceiver)
            2 -> ZenreRixAddressPresenter.reportSelectedAddress(
                target as ZenreRixAddressPresenter,
                argument as AddressSelection,
            )
            3 -> ZenreRixConfirmationPresenter.showCardPrompt(
                target as ZenreRixConfirmationPresenter,
                argument as String,
            )
            4 -> NamePresenter.setName(target as NamePresenter, argument as String)
            5 -> {
                val resource = target as CachedResource<*, *>
                resource.parseResponse(argument as UserDto)
                // The timestamp is set only after parseResponse returns. If parsing throws,
                // lastUpdateTime keeps its previous value.
                resource.currentState = resource.currentState.copy(lastUpdateTime = resource.clock.now())
            }
            6 -> (target as SnackbarManager).animateDismiss(
                argument as SnackbarBuilder,
                SnackbarDismissEvent.TIMEOUT,
            )
        }
    }
}
