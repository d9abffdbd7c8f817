/*
 * Holds the from and to times of an expected arrival window.
 */
package app.delivery.model

import org.joda.time.DateTime

data class ExpectedPointArrival(val from: DateTime, val to: DateTime)
