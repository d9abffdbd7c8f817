/*
 * Builds the client phone block's display state from order data and the latest calculation: the
 * phone text, an optional error and a localized hint, all fixed in init. Equality and hashing use
 * only these three strings.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.client_phone

import ad.ZenreRixCalculation
import ad.ZenreRixData
import app.localization.Strings
import app.orders.BlockViewModel
import com.zenberel.delivery.client.R
import ru.mibetec.model.compose_order.remote.OrderParameter

class ClientPhoneViewModel(
    data: ZenreRixData,
    calculation: ZenreRixCalculation?,
    strings: Strings
) : BlockViewModel {
    val clientPhone: String
    val clientPhoneError: String?
    val clientPhoneHint: String

    init {
        // A missing phone becomes an empty string.
        clientPhone = data.clientPhone ?: ""
        // Calculation errors are shown only after the user has edited the field
        clientPhoneError = if (data.isClientPhoneChangedByUser && calculation != null) {
            // Error codes become messages joined by ", ". A missing error or missing codes gives
            // null, while an empty code list gives an empty string.
            calculation
                .findParameterError(OrderParameter.CLIENT_PHONE)
                ?.rawCodes
                ?.joinToString { code -> strings.getParameterErrorMessage(code) }
        } else {
            null
        }

        clientPhoneHint = strings.getString(R.string.client_phone_client_phone_hint)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClientPhoneViewModel) return false
        return clientPhone == other.clientPhone &&
            clientPhoneError == other.clientPhoneError &&
            clientPhoneHint == other.clientPhoneHint
    }

    override fun hashCode(): Int {
        var result = clientPhone.hashCode()
        // Field order in the hash follows equals; a null error contributes 0.
        result = result * 31 + (clientPhoneError?.hashCode() ?: 0)
        return result * 31 + clientPhoneHint.hashCode()
    }

    override fun toString(): String =
        "ZenreRixClientPhoneViewModel(clientPhone=$clientPhone, " +
            "clientPhoneError=$clientPhoneError, clientPhoneHint=$clientPhoneHint)"
}
