/*
 * Holds a Strings instance as its single read-only property, strings.
 */
package com.zenberel.delivery.client.ui.orders.details.flow

import app.localization.Strings

class OrderFlowStrings(val strings: Strings)
