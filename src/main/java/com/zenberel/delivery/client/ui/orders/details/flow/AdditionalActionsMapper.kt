/*
 * Holds the Strings that the details screen uses to title its additional-action panel items.
 */
package com.zenberel.delivery.client.ui.orders.details.flow

import app.localization.Strings

class AdditionalActionsMapper(
    val strings: Strings
)
