/*
 * Routes clicks from many unrelated screens through one View.OnClickListener: each instance pairs
 * a target object with an integer id. onClick picks a handler by that id, casts target to the type
 * that handler expects, and calls it. Most handlers forward to the target's presenter. A few
 * dismiss a dialog, do a back press, scroll a list, reset stored config overrides, or pass the
 * click to a map SDK control. Nothing checks the id and target against each other until the click
 * arrives, so they must be paired correctly when the listener is created.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenberel.delivery.client.ui.recipient_point_detail.legend.DetailRecipientPointLegendFragment
import com.zenberel.delivery.client.ui.recipient_point_detail.legend.DetailRecipientPointLegendPresenter
import com.zenberel.delivery.client.ui.registration.presentation.CaptchaDialogFragment
import com.zenberel.delivery.client.ui.registration.presentation.RegistrationFlowFragment
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.name.NameFragment
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone.PhoneFragment
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey.RegistrationSurveyFragment
import com.zenberel.delivery.client.ui.select_region.SelectRegionFragment
import com.zenberel.delivery.client.ui.select_region.RegionViewModel
import com.zenberel.delivery.client.ui.test_utils.override_configs.OverrideConfigFragment
import com.zenberel.delivery.client.ui.tracking_link_ui.AddressesFragment
import kotlin.reflect.KProperty
import ru.alneria.sdk.map.CompassControl
import ru.alneria.sdk.map.CompassControlModel
import ru.alneria.sdk.map.MyLocationControl
import ru.alneria.sdk.map.MyLocationControlModel
import ru.alneria.sdk.road_events.AddRoadEventButton
import ru.alneria.sdk.road_events.AddRoadEventCardModel
import ru.alneria.sdk.road_events.RoadEventActionButton
import ru.alneria.sdk.traffic.TrafficControl
import ru.mibetec.base.ui.bottom_panel.BottomPanelDialog
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment
import ru.mibetec.client.ui.app_report.success.AppReportSuccessFragment
import ru.mibetec.client.ui.app_report.success.AppReportSuccessPresenter
import ru.mibetec.client.ui.bank_card_binding.binding.BankCardBindingWebFragment
import ru.mibetec.client.ui.maintenance_mode.MaintenanceFragment
import ru.mibetec.client.ui.maintenance_mode.MaintenancePresenter
import ru.mibetec.client.ui.notification_center.NotificationCenterFragment
import ru.mibetec.client.ui.orders_list.page.recipient_point.RecipientPointsPageFragment
import ru.mibetec.client.ui.orders_list.unauthorized.UnauthorizedOrdersFragment
import ru.mibetec.client.ui.top_up.payment.TopUpWebPaymentFragment
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.ui.volume_discount.DaltaTraFragment
import ru.mibetec.ui.volume_discount.DaltaTraPresenter
import storage.delegate.StoredFieldDelegate as ConfigFieldCustomizer
import storage.delegate.JsonFieldStorage
import app.ui.adapter.DetailViewHolder

/**
 * Click listener shared by several screens; [dispatchId] selects which handler runs for [target].
 */
class ClickDispatcher(
    @JvmField val target: Any,
    @JvmField val dispatchId: Int
) : View.OnClickListener {
    /**
     * Ids 5, 6, 7 and 17 have no branch of their own, so like any id above 25 they also reach the
     * DaltaTraFragment branch.
     */
    override fun onClick(v: View) {
        // Each id casts target to one fixed type, so a target of the wrong type fails with
        // ClassCastException on click, not when the listener is built. Any id outside 0–25 falls
        // through to the DaltaTraFragment branch.
        when (dispatchId) {
            // The flow presenter does not handle this back press itself; it forwards it to its
            // coordinator.
            0 -> (target as FullscreenDetailRecipientPointFlowFragment).presenter.onBackPressed()
            1 -> (target as DetailRecipientPointLegendFragment).presenter.onCloseClicked()
            2 -> (target as CaptchaDialogFragment).dismiss()
            3 -> (target as RegistrationFlowFragment).presenter.onBackButtonClicked()
            // Clicks are dropped unless the FAB state is ACTIVE.
            4 -> if ((target as NameFragment).fabButtonState === FabButtonState.ACTIVE) target.presenter.onFabClicked()
            // requireActivity throws IllegalStateException if the fragment is no longer attached
            // to an activity when the click arrives.
            8 -> (target as SelectRegionFragment).requireActivity().onBackPressed()
            9 -> {
                val fr: OverrideConfigFragment = target as OverrideConfigFragment
                // This removes the stored value for every contract property, keyed by the
                // member's name.
                FirebaseConfigProviderContract::class.members.forEach {
                    // Only property members of the contract give keys; its functions are skipped.
                    // The helper and storage casts run once per property, so a wrong helper type
                    // fails on the first property found.
                    if (it is KProperty<*>) {
                        val customizer = fr.helper as ConfigFieldCustomizer
                        (customizer.fieldStorage as JsonFieldStorage).storage.remove(it.name)
                    }
                }
                // Runs only after every removal, so the fields load from storage that no longer
                // holds any of those keys.
                fr.loadConfigFields()
            }
            10 -> (target as AddressesFragment).presenter.outsideClick()
            11 -> {
                val detailViewHolder = target as app.ui.adapter.DetailViewHolder
                // The inner listener is cast to a nullable RecyclerView, so a null value skips the
                // scroll. Otherwise the list scrolls smoothly to this holder's current adapter
                // position.
                val listener = detailViewHolder.listener
                (listener.listener as RecyclerView?)?.smoothScrollToPosition(detailViewHolder.adapterPosition)
            }
            // Ids 12–16 pass target and the clicked view to a static function of a map SDK class.
            // For 15 and 16, target is cast to that same class.
            12 -> CompassControl.a(target as CompassControlModel, v)
            13 -> MyLocationControl.a(target as MyLocationControlModel, v)
            14 -> AddRoadEventButton.a(target as AddRoadEventCardModel, v)
            15 -> RoadEventActionButton.a(target as RoadEventActionButton, v)
            16 -> TrafficControl.a(target as TrafficControl, v)
            18 -> (target as TrivialBottomPanelFlowFragment).presenter.onClickOutsidePanel()
            19 -> (target as AppReportSuccessFragment).presenter.backClick()
            20 -> (target as BankCardBindingWebFragment).presenter.backClick()
            21 -> (target as MaintenanceFragment).presenter.actionClick()
            22 -> (target as NotificationCenterFragment).presenter.backPressed()
            23 -> (target as RecipientPointsPageFragment).presenter.onScrollUpClicked()
            24 -> (target as UnauthorizedOrdersFragment).presenter.createOrderClick()
            25 -> (target as TopUpWebPaymentFragment).presenter.backClick()
            else -> (target as DaltaTraFragment).presenter.onHelpIconClicked()
        }
    }
}
