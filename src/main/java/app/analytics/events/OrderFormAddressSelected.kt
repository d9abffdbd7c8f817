/*
 * Analytics event for an address chosen on the order form, with the context, point index,
 * selection type, exactness, suggestion provider and chosen coordinates; the PostHog name is
 * picked from the selection type when the event is built.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.base.AnalyticsSystemType
import ru.mibetec.model.analytics.events.OrderFormEvents.AddressSelectionType
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

/**
 * addressSelectionType, isExactAddress and suggestionsProviderType default to null, but originalLat
 * and originalLon have no default, so callers must name them to skip the defaults.
 */
class OrderFormAddressSelected(
    @AnalyticsParam("context") val context: FormContext,
    @AnalyticsParam("point_index") val index: Int,
    @AnalyticsParam("choosen_type") val addressSelectionType: AddressSelectionType? = null,
    @AnalyticsParam("is_exact_address") val isExactAddress: Boolean? = null,
    @AnalyticsParam("suggestion_provider") val suggestionsProviderType: String? = null,
    @AnalyticsParam("choosen_address_latitude") val originalLat: Double?,
    @AnalyticsParam("choosen_address_longitude") val originalLon: Double?,
) :
    AnalyticsEvent(
        "orderForm_address_selected",
        mapOf(
            AnalyticsSystemType.POSTHOG to when (addressSelectionType) {
                /**
                 * GEO, MANUAL, RECENT and BOOK share one PostHog name, so on PostHog only the
                 * choosen_type parameter tells them apart.
                 */
                AddressSelectionType.GEO,
                AddressSelectionType.MANUAL,
                AddressSelectionType.RECENT,
                AddressSelectionType.BOOK -> {
                    "client_AddressField_choosen"
                }

                /**
                 * Only MAP gets its own name; for example, MAP yields client_AddressMap_completed,
                 * while GEO yields client_AddressField_choosen.
                 */
                AddressSelectionType.MAP -> {
                    "client_AddressMap_completed"
                }

                /**
                 * The default null falls back to the field name; because this when is an
                 * expression over an enum, adding an enum constant breaks compilation here until
                 * it is mapped.
                 */
                null -> {
                    "client_AddressField_choosen"
                }
            }
        ),
        listOf(AnalyticsSystemType.FIREBASE, AnalyticsSystemType.POSTHOG)
    )
