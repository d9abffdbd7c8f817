// PresenterProviderFunction's cases that no caller in this app builds: other-version presenter lookups (login analytics ids,
// required update, notification settings, the map-engine wrapper, order-form blocks) R8 merged into it; moved here unchanged from
// PresenterProviderFunction.kt; out of the build (README)
package com.zenberel.delivery.client.login_ui.person

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.zenberel.delivery.client.login_ui.store.LoginStorePresenter
import com.zenberel.delivery.client.ui.auto_update.RequiredUpdateFragment
import com.zenberel.delivery.client.ui.client_notification_settings.ClientNotificationSettingsFragment
import com.zenberel.delivery.client.ui.maps.MapWrapperFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.ZenreRixAddressPresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.cargo_dimensions.ZenreRixCargoDimensionsFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.client_phone.ZenreRixClientPhoneFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.completed_address.ZenreRixCompletedAddressFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.fixed_insurance.ZenreRixFixedInsuranceFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.loaders.ZenreRixLoadersFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.matter.ZenreRixMatterFragment
import googlemap.GoogleMapWrapperFragment
import map.MapWrapper
import mapconfig.MapEngineProviderImpl
import ru.mibetec.map.dgis.DoubleGisWrapperFragment
import ru.mibetec.map.osm.OsmMapWrapperFragment
import ru.mibetec.model.appconfig.client.local.MapEngine

/**
 * Returns a value picked by caseIndex. For 9, 10, 17 to 20, 26 and 27 it is whatever the target
 * fragment's presenterProvider gives. For 12 it is a map wrapper. For 0, 7 and 15 it is the result
 * of a static presenter call. Each case casts target to its own type.
 */
internal fun PresenterProviderFunction.uncalledCases(): Any? = when (caseIndex) {
        0 -> {LoginPersonPresenter.prepareAnalyticIds(target as LoginPersonPresenter)}
        7 -> {LoginStorePresenter.initAnalyticIdentifiers(target as LoginStorePresenter)}
        9 -> {(target as RequiredUpdateFragment).presenterProvider.get()}
        10 -> {(target as ClientNotificationSettingsFragment).presenterProvider.get()}
        12 -> {
            val fragment = target as MapWrapperFragment
            // Reuses a wrapper already attached under the tag "wrapper", so a recreated fragment
            // keeps its map, and picks a new one only when none is found. A new wrapper is
            // returned here but is not added to the child fragment manager.
            var wrapper = fragment.childFragmentManager.findFragmentByTag("wrapper") as? MapWrapper
            if (wrapper == null) {
                // This list of allowed engines comes from the fragment's arguments. A missing
                // value, or one that is not a List, leaves it null.
                val engines = fragment.arguments?.getSerializable("engines") as? List<*>
                // Prefer the configured engine when it is among the allowed ones, else the first allowed one
                var engine: MapEngine? = null
                if (engines != null) {
                    // Example: allowed [DGIS, OSM] with GOOGLE configured gives DGIS. An empty
                    // allowed list that lacks the configured engine throws
                    // IndexOutOfBoundsException at engines[0]. currentSettings() is read again for
                    // each use.
                    engine = if (engines.contains((fragment.provider as MapEngineProviderImpl).currentSettings().mapEngine())) {
                        (fragment.provider as MapEngineProviderImpl).currentSettings().mapEngine()
                    } else {
                        engines[0] as MapEngine?
                    }
                }
                // With no allowed list, or a null first element, the configured engine is used
                // instead.
                if (engine == null) {
                    engine = (fragment.provider as MapEngineProviderImpl).currentSettings().mapEngine()
                }
                // Play Services availability is checked again each time a new wrapper is built,
                // never cached.
                val isGooglePlayServicesAvailable = GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(fragment.requireContext()) == ConnectionResult.SUCCESS
                // GOOGLE gets the OSM wrapper when Play Services reports anything but SUCCESS.
                // DGIS always gets its own wrapper, and any other engine value gets OSM.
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
        15 -> {ZenreRixAddressPresenter.clearDeliveryAddress(target as ZenreRixAddressPresenter)}
        17 -> {(target as ZenreRixCargoDimensionsFragment).presenterProvider.get()}
        18 -> {(target as ZenreRixClientPhoneFragment).presenterProvider.get()}
        19 -> {(target as ZenreRixCompletedAddressFragment).presenterProvider.get()}
        20 -> {(target as ZenreRixFixedInsuranceFragment).presenterProvider.get()}
        26 -> {(target as ZenreRixLoadersFragment).presenterProvider.get()}
        27 -> {(target as ZenreRixMatterFragment).presenterProvider.get()}
    }
