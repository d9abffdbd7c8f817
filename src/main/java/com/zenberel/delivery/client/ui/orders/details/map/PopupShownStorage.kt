/*
 * Backs the popupShown flag with a boolean value kept under the key "popupShown" in the given
 * key-value storage.
 */
package com.zenberel.delivery.client.ui.orders.details.map

import com.talledor.base.jsonstorage.KeyValueStorage
import storagedelegates.boolean

class PopupShownStorage(storage: KeyValueStorage) : DetailOrderMapRouteListener {
    override var popupShown: Boolean by storage.boolean("popupShown")
}
