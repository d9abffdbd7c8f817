package com.zenberel.delivery.client.login_ui.person

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.zenberel.delivery.client.login_ui.restore.person.RestorePersonPasswordFlowFragment
import com.zenberel.delivery.client.login_ui.restore.person.password.NewPasswordPromptFragment
import com.zenberel.delivery.client.login_ui.restore.person.phone.PhonePromptFragment
import com.zenberel.delivery.client.login_ui.restore.person.sms_code.SmsCodePromptFragment
import com.zenberel.delivery.client.login_ui.restore.store.email.EmailPromptFragment
import com.zenberel.delivery.client.login_ui.store.LoginStoreFragment
import com.zenberel.delivery.client.login_ui.store.LoginStorePresenter
import com.zenberel.delivery.client.profile_ui.account_delete.DeleteAccountFlowFragment
import com.zenberel.delivery.client.ui.auto_update.RequiredUpdateFragment
import com.zenberel.delivery.client.ui.client_notification_settings.ClientNotificationSettingsFragment
import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.OrderInfoMapFragment
import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.OrderInfoMapPresenter
import com.zenberel.delivery.client.ui.maps.MapWrapperFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.add_address.ZenreRixAddAddressFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.ZenreRixAddressPresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.buyout_summary.ZenreRixBuyoutSummaryFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.cargo_dimensions.ZenreRixCargoDimensionsFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.client_phone.ZenreRixClientPhoneFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.completed_address.ZenreRixCompletedAddressFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.fixed_insurance.ZenreRixFixedInsuranceFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.ZenreRixFormTypeFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.dialog.OneDeliveryAddressMessageFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type_unavailable.ZenreRixFormTypeUnavailableFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.increased_price.ZenreRixPaymentIncreaseFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.insurance.ZenreRixInsuranceFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.loaders.ZenreRixLoadersFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.matter.ZenreRixMatterFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.payment_address.ZenreRixPaymentAddressFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code.ZenreRixPromoCodeFragment
import googlemap.GoogleMapWrapperFragment
import map.MapWrapper
import mapconfig.MapEngineProviderImpl
import ru.mibetec.map.dgis.DoubleGisWrapperFragment
import ru.mibetec.map.osm.OsmMapWrapperFragment
import ru.mibetec.model.appconfig.client.local.MapEngine

/**
 * Runs the branch picked by caseIndex against target, which must be the type that branch casts to,
 * or a ClassCastException is thrown. Any index outside 0..28, including a negative one, falls to
 * the last branch.
 */
class PresenterProviderFunction(val target: Any, val caseIndex: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (caseIndex) {
        // Cases 0, 7 and 15 act on an existing presenter through its static helper instead of
        // fetching one from a provider.
        0 -> {LoginPersonPresenter.prepareAnalyticIds(target as LoginPersonPresenter)}
        1 -> {(target as RestorePersonPasswordFlowFragment).presenterProvider.get()}
        2 -> {(target as NewPasswordPromptFragment).presenterProvider.get()}
        3 -> {(target as PhonePromptFragment).presenterProvider.get()}
        4 -> {(target as SmsCodePromptFragment).presenterProvider.get()}
        5 -> {(target as EmailPromptFragment).presenterProvider.get()}
        6 -> {(target as LoginStoreFragment).presenterProvider.get()}
        7 -> {LoginStorePresenter.initAnalyticIdentifiers(target as LoginStorePresenter)}
        8 -> {(target as DeleteAccountFlowFragment).presenterProvider.get()}
        // Cases 9, 10 and 14 onward read the presenterProvider property. Cases 1 to 8 go through
        // obtainPresenterProvider().
        9 -> {(target as RequiredUpdateFragment).presenterProvider.get()}
        10 -> {(target as ClientNotificationSettingsFragment).presenterProvider.get()}
        11 -> {
            val fragment = target as OrderInfoMapFragment
            val arguments = fragment.arguments
            val orderId: Long
            val orderSource: String?
            if (arguments != null) {
                // A Bundle without "ORDER_ID" yields 0, not -1. Only a missing arguments Bundle
                // gives -1.
                orderId = arguments.getLong("ORDER_ID")
                orderSource = arguments.getString("order_source", null)
            } else {
                orderId = -1L
                orderSource = null
            }
            OrderInfoMapPresenter(orderId, orderSource, fragment.tracker, fragment.orderListener)
        }
        12 -> {
            val fragment = target as MapWrapperFragment
            // An existing child tagged "wrapper" is returned as is. A new wrapper is built only
            // when none is found, and it is not added to the child fragment manager here.
            var wrapper = fragment.childFragmentManager.findFragmentByTag("wrapper") as? MapWrapper
            if (wrapper == null) {
                // A missing "engines" argument, or one that is not a List, gives null, and the
                // configured engine is used.
                val engines = fragment.arguments?.getSerializable("engines") as? List<*>
                // Prefer the configured engine when it is among the allowed ones, else the first allowed one
                var engine: MapEngine? = null
                if (engines != null) {
                    engine = if (engines.contains((fragment.provider as MapEngineProviderImpl).currentSettings().mapEngine())) {
                        (fragment.provider as MapEngineProviderImpl).currentSettings().mapEngine()
                    } else {
                        // An empty list throws IndexOutOfBoundsException here. A null first
                        // element leaves engine null, so the configured engine is used.
                        engines[0] as MapEngine?
                    }
                }
                if (engine == null) {
                    engine = (fragment.provider as MapEngineProviderImpl).currentSettings().mapEngine()
                }
                val isGooglePlayServicesAvailable = GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(fragment.requireContext()) == ConnectionResult.SUCCESS
                // Google is used only when Play services report SUCCESS. Otherwise a Google choice
                // falls through to OSM, not DGIS. Any engine other than GOOGLE or DGIS also gets
                // OSM.
                wrapper = if (engine == MapEngine.GOOGLE && isGooglePlayServicesAvailable) {
                    GoogleMapWrapperFragment()
                } else if (engine == MapEngine.DGIS) {
                    DoubleGisWrapperFragment()
                } else {
                    OsmMapWrapperFragment()
                }
            }
            wrapper
        }
        // Returns a message string rather than a presenter. For example, key "foo" gives "Unknown
        // create order parameter: foo".
        13 -> {"Unknown create order parameter: " + (target as Map.Entry<*, *>).key}
        14 -> {(target as ZenreRixAddAddressFragment).presenterProvider.get()}
        15 -> {ZenreRixAddressPresenter.clearDeliveryAddress(target as ZenreRixAddressPresenter)}
        16 -> {(target as ZenreRixBuyoutSummaryFragment).presenterProvider.get()}
        17 -> {(target as ZenreRixCargoDimensionsFragment).presenterProvider.get()}
        18 -> {(target as ZenreRixClientPhoneFragment).presenterProvider.get()}
        19 -> {(target as ZenreRixCompletedAddressFragment).presenterProvider.get()}
        20 -> {(target as ZenreRixFixedInsuranceFragment).presenterProvider.get()}
        21 -> {(target as ZenreRixFormTypeFragment).presenterProvider.get()}
        22 -> {(target as OneDeliveryAddressMessageFragment).presenterProvider.get()}
        23 -> {(target as ZenreRixFormTypeUnavailableFragment).presenterProvider.get()}
        24 -> {(target as ZenreRixPaymentIncreaseFragment).presenterProvider.get()}
        25 -> {(target as ZenreRixInsuranceFragment).presenterProvider.get()}
        26 -> {(target as ZenreRixLoadersFragment).presenterProvider.get()}
        27 -> {(target as ZenreRixMatterFragment).presenterProvider.get()}
        28 -> {(target as ZenreRixPaymentAddressFragment).presenterProvider.get()}
        else -> {(target as ZenreRixPromoCodeFragment).presenterProvider.get()}
    }
}
