/*
 * Marker telling the fragment to show the wrapped alert message.
 */
package ru.mibetec.ui.rate_order

import app.dialog.AlertMessage

data class ShowAlertMessage(val message: AlertMessage) : RateOrderMarker
