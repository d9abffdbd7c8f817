/*
 * Lists the kinds of extra address row: plain info, a photo or signature download, a phone and a
 * time.
 */
package com.zenberel.delivery.client.ui.orders.details.details.items.address

enum class AdditionalAddressInfoItemType {
    INFO,

    /**
     * Download photo/sign
     */
    DOWNLOAD_PHOTO_OR_SIGN,

    /**
     * Phone
     */
    PHONE,

    /**
     * Time
     */
    TIME,
}
