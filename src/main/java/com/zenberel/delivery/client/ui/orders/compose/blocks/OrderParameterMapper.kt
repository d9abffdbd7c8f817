package com.zenberel.delivery.client.ui.orders.compose.blocks

import ru.mibetec.model.compose_order.remote.OrderParameter

/**
 * Maps each switch type to the remote order parameter it controls. Because the when is exhaustive
 * over the enum, adding a Type needs a new branch here.
 */
fun ZenreRixBlock.Switch.Type.toOrderParameter(): OrderParameter? {
    return when (this) {
        ZenreRixBlock.Switch.Type.SMS_NOTIFICATION -> OrderParameter.SMS_NOTIFICATION
        ZenreRixBlock.Switch.Type.RECIPIENTS_SMS_NOTIFICATIONS -> OrderParameter.RECIPIENTS_SMS_NOTIFICATION
        // DOOR_TO_DOOR has no matching parameter, so callers must handle a null result.
        ZenreRixBlock.Switch.Type.DOOR_TO_DOOR -> null
        ZenreRixBlock.Switch.Type.MOTOBOX -> OrderParameter.MOTOBOX_REQUIRED
        ZenreRixBlock.Switch.Type.LOADING -> OrderParameter.LOADERS_COUNT
        ZenreRixBlock.Switch.Type.THERMOBOX -> OrderParameter.THERMOBOX_REQUIRED
        ZenreRixBlock.Switch.Type.FRAGILE_CARGO -> OrderParameter.IS_FRAGILE_CARGO
    }
}
