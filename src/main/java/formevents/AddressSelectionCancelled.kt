package formevents

import app.analytics2.AnalyticsEvent

/**
 * The address selection screen was left without picking an address.
 */
class AddressSelectionCancelled : AnalyticsEvent("orderForm_addressSelection_cancelled")
