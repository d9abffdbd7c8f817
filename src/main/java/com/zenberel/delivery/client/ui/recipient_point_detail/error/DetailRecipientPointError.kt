/*
 * Names the two failures that choose the error screen's message.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.error

enum class DetailRecipientPointError {
    NO_INTERNET,
    SOMETHING_WENT_WRONG
}
