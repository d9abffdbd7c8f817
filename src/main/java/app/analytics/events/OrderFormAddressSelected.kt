package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.base.AnalyticsSystemType
import ru.mibetec.model.analytics.events.OrderFormEvents.AddressSelectionType
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

/**
 * addressType, isExactAddress and suggestionProvider default to null, but latitude and longitude
 * have no default, so callers must name them to skip the defaults.
 */
class OrderFormAddressSelected(
    @AnalyticsParam("context") val context: FormContext,
    @AnalyticsParam("point_index") val pointIndex: Int,
    @AnalyticsParam("choosen_type") val addressType: AddressSelectionType? = null,
    @AnalyticsParam("is_exact_address") val isExactAddress: Boolean? = null,
    @AnalyticsParam("suggestion_provider") val suggestionProvider: String? = null,
    @AnalyticsParam("choosen_address_latitude") val latitude: Double?,
    @AnalyticsParam("choosen_address_longitude") val longitude: Double?,
) :
    AnalyticsEvent(
        "orderForm_address_selected",
        mapOf(
            AnalyticsSystemType.POSTHOG to when (addressType) {
                /**
                 * The when is an expression over the enum plus null, so a new AddressSelectionType
                 * will not compile until it is mapped here.
                 */
                AddressSelectionType.API_SUGGEST,
                AddressSelectionType.LOCAL_SUGGEST,
                AddressSelectionType.FROM_HISTORY,
                AddressSelectionType.FROM_CONTACTS -> {
                    "client_AddressField_choosen"
                }

                /**
                 * Only map picks get their own PostHog name.
                 */
                AddressSelectionType.FROM_MAP -> {
                    "client_AddressMap_completed"
                }

                /**
                 * With no type given, the event counts as a field choice.
                 */
                null -> {
                    "client_AddressField_choosen"
                }
            }
        ),
        listOf(AnalyticsSystemType.FIREBASE, AnalyticsSystemType.POSTHOG)
    )
