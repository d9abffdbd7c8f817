package com.zenberel.delivery.client.ui.orders.details.flow

/**
 * One entry of the order's download-documents choice: the invoice, the receipt, an address
 * document by its index in the order's document list, or the document photo.
 */
sealed class DocumentItem {
    object Invoice : DocumentItem()
    object Receipt : DocumentItem()
    data class Address(val index: Int) : DocumentItem()
    object Photo : DocumentItem()
}
