// DispatchingClickListener's kinds that no caller in this app builds: library internals and
// other-version code (chat SDK pop-ups and web view, Calendly widget, order-form screens) that R8
// merged into it; moved here unchanged from DispatchingClickListener.kt; out of the build (README).
package app.ui.clicks

import android.text.method.PasswordTransformationMethod
import android.view.View
import app.orders.items.ComposeActionItem
import app.analytics.Analytics
import app.analytics.events.AppUpdatePopupUpdateTappedEvent
import app.buildinfo.BuildConfig
import app.deferred.AutoUpdateProvider
import app.dispatch.SwitchLambda
import app.domain.DomainItem
import app.overrideconfig.OverrideConfigAddressItem
import app.profile.ui.ProfileItemViewHolder
import app.region.RegionItemViewHolder
import app.textfield.ClearTextIconDelegate
import app.textfield.PasswordIconDelegate
import app.textfield.ToggleIconDelegate
import app.ui.SnackbarView
import app.ui.TaskRunner
import app.ui.listeners.PopUpDialog
import com.google.android.material.datepicker.l_2
import com.google.firebase.messaging.p_2
import com.zenberel.delivery.client.ui.auto_update.UpdateBottomPanel
import com.zenberel.delivery.client.ui.orders.compose.blocks.add_address.ZenreRixAddAddressFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.add_address.ZenreRixAddAddressPresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.dialog.OneDeliveryAddressMessageFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.dialog.OneDeliveryAddressMessagePresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code.ZenreRixPromoCodeFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code.PromoCodeButtonState
import com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address.ZenreRixRearrangeAddressFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address.ZenreRixRearrangeAddressPresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization.ZenreRixRouteOptimizationFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.sameday_weight.ZenreRixSameDayWeightFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.sameday_weight.ZenreRixSameDayWeightPresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.weight.ZenreRixWeightFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.weight.ZenreRixWeightPresenter
import com.zenberel.delivery.client.ui.orders.details.legend.DetailOrderLegendFragment
import com.zenberel.delivery.client.ui.orders.details.legend.DetailOrderLegendPresenter
import com.zenberel.delivery.client.ui.orders.details.messages.OrderMessagesFlowFragment
import com.zenberel.delivery.client.ui.orders.details.messages.OrderMessagesFlowPresenter
import io.jaldafen.android.presentation.mvp.calendly.view.CalendlyWidgetActivity
import io.jaldafen.android.presentation.mvp.popup.view.PopUpActivity
import io.jaldafen.android.presentation.mvp.web_view.CarrotWebView
import paymentmethod.list.AddBankCardViewHolder
import ru.mibetec.base.utils.ViewUtils
import ru.mibetec.model.analytics.events.AppUpdateEvents

/**
 * The action number picks one handler, and target is cast to the type that handler needs, so a
 * target whose type does not match its action throws ClassCastException before anything runs. Most
 * branches ignore view; only actions 0, 1, 2 and 4 pass it on, together with the target, to a
 * static method of the target's class. Actions 3, 5, 12, 17, 18, every number from 29 up and any
 * negative number fall to the else branch.
 */
internal fun DispatchingClickListener.uncalledKinds(view: View) {
        when (action) {
            0 -> CalendlyWidgetActivity.sd(target as CalendlyWidgetActivity, view)
            1 -> PopUpActivity.ud(target as PopUpActivity, view)
            2 -> PopUpDialog.closeFromView(target as PopUpDialog, view)
            4 -> CarrotWebView.p(target as CarrotWebView, view)
            6 -> {
                val delegate = target as ClearTextIconDelegate
                val editText = delegate.editText
                // With no edit text attached nothing happens; otherwise the clear comes before
                // refreshIconState, so the refresh runs on the emptied field.
                if (editText != null) {
                    editText.text?.clear()
                    delegate.refreshIconState()
                }
            }
            7 -> (target as ToggleIconDelegate).onToggleClicked()
            8 -> {
                // Switches password visibility while keeping the cursor position
                val delegate = target as PasswordIconDelegate
                val field = delegate.passwordField
                if (field != null) {
                    // selectionEnd is read before the transformation changes; a value of -1,
                    // meaning the field has no selection, is not restored.
                    val selectionEnd = field.selectionEnd
                    val current = delegate.passwordField
                    // A field masked by PasswordTransformationMethod is switched to plain text by
                    // removing the method; a plain field, or one with any other transformation, is
                    // switched to masked.
                    if (current != null && current.transformationMethod is PasswordTransformationMethod) {
                        delegate.passwordField.transformationMethod = null
                    } else {
                        delegate.passwordField.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        delegate.passwordField.setSelection(selectionEnd)
                    }
                    // refreshToggleState runs last, after the new transformation and the selection
                    // are in place.
                    delegate.refreshToggleState()
                }
            }
            9 -> {
                val item = target as ProfileItemViewHolder
                // The holder passes its own bound data to its click callback.
                item.onProfileItemClicked(item.data)
            }
            // Reaches the snackbar through three casts, the runner's second value and its c field,
            // then dismisses it; a wrong type at any step throws ClassCastException.
            10 -> (((target as TaskRunner).second as p_2).c as SnackbarView).dismiss()
            11 -> (target as AddBankCardViewHolder).onAddBankCardClicked()
            13 -> {
                val item = target as RegionItemViewHolder
                // The !! throws NullPointerException if the holder has no domain item bound when
                // it is tapped.
                item.onDomainClicked((item.domainItem as DomainItem?)!!)
            }
            14 -> (target as ComposeActionItem).onClicked()
            15 -> (target as OverrideConfigAddressItem).onClicked()
            16 -> (target as l_2).zb()
            19 -> {
                val listener = target as UpdateBottomPanel
                val result: AppUpdateEvents.PopupType = AppUpdateEvents.PopupType.SUGGESTED
                // The running build is described as versionName, a colon, then versionCode.
                val currentVersion: String = BuildConfig.getVersionName() + ":" + BuildConfig.getVersionCode()
                val proposedVersion: String = (listener.secondaryData as AutoUpdateProvider)
                    .buildVersionKey()
                // The tap is tracked with popup type SUGGESTED, the running build's string and the
                // offered build key before the panel's callback runs, so trackEvent has already
                // been called even if the callback throws.
                Analytics.trackEvent(
                    AppUpdatePopupUpdateTappedEvent(result, currentVersion, proposedVersion)
                )
                (listener.callback as () -> Unit).invoke()
            }
            20 -> {
                val fragment = target as ZenreRixAddAddressFragment
                // The presenter is read through the fragment's property delegate, given the
                // fragment and its first delegated property reference; actions 21, 23, 25, 26, 28
                // and the else branch fetch theirs the same way.
                val presenter: ZenreRixAddAddressPresenter =
                    fragment.presenterDelegate.getValue(
                        fragment,
                        ZenreRixAddAddressFragment.properties[0]
                    ) as ZenreRixAddAddressPresenter
                presenter.onAddAddressClicked()
            }
            21 -> {
                val fragment = target as OneDeliveryAddressMessageFragment
                val presenter: OneDeliveryAddressMessagePresenter =
                    fragment.presenterDelegate.getValue(
                        fragment,
                        OneDeliveryAddressMessageFragment.properties[0]
                    ) as OneDeliveryAddressMessagePresenter
                presenter.confirmClick()
            }
            22 -> {
                val fragment = target as ZenreRixPromoCodeFragment
                // The button's current state decides the call: APPLY calls
                // onApplyPromoCodeClicked, REMOVE calls onRemovePromoCodeClicked, and both then
                // hide the keyboard from the promo code field; any other state does nothing and
                // leaves the keyboard as it is.
                when (fragment.currentButtonState) {
                    PromoCodeButtonState.APPLY -> {
                        fragment.getPresenter().onApplyPromoCodeClicked()
                        ViewUtils.hideKeyboard(fragment.getBinding().promoCodeEditText)
                    }
                    PromoCodeButtonState.REMOVE -> {
                        fragment.getPresenter().onRemovePromoCodeClicked()
                        ViewUtils.hideKeyboard(fragment.getBinding().promoCodeEditText)
                    }
                    else -> {
                    }
                }
            }
            23 -> {
                val fragment = target as ZenreRixRearrangeAddressFragment
                val presenter: ZenreRixRearrangeAddressPresenter =
                    fragment.presenterDelegate.getValue(
                        fragment,
                        ZenreRixRearrangeAddressFragment.propertyReferences[0]
                    ) as ZenreRixRearrangeAddressPresenter
                presenter.onRearrangeAddressClicked()
            }
            // This fragment hands out its presenter through getPresenter, so no delegate lookup is
            // needed.
            24 -> (target as ZenreRixRouteOptimizationFragment).getPresenter()
                .onOptimizationCheckboxClicked()
            25 -> {
                val fragment = target as ZenreRixSameDayWeightFragment
                val presenter: ZenreRixSameDayWeightPresenter =
                    fragment.presenterDelegate.getValue(
                        fragment,
                        ZenreRixSameDayWeightFragment.properties[0]
                    ) as ZenreRixSameDayWeightPresenter
                presenter.onWeightDropdownClicked()
            }
            26 -> {
                val fragment = target as ZenreRixWeightFragment
                val presenter: ZenreRixWeightPresenter =
                    fragment.presenterDelegate.getValue(
                        fragment,
                        ZenreRixWeightFragment.delegatedProperties[0]
                    ) as ZenreRixWeightPresenter
                // Actions 25 and 26 both call onWeightDropdownClicked, on the same-day and the
                // regular weight fragments; 26 takes its property reference from
                // delegatedProperties rather than properties.
                presenter.onWeightDropdownClicked()
            }
            27 -> {
                val function = target as SwitchLambda
                // Runs the switch lambda held as target; the clicked view is not passed to it.
                function.invoke()
            }
            28 -> {
                val fragment = target as DetailOrderLegendFragment
                val presenter: DetailOrderLegendPresenter = fragment.presenterDelegate
                    .getValue(
                        fragment,
                        DetailOrderLegendFragment.properties[0]
                    ) as DetailOrderLegendPresenter
                presenter.onCloseClicked()
            }
            else -> {
                // Reached by every action without a branch, so an unlisted action whose target is
                // not an OrderMessagesFlowFragment throws ClassCastException; otherwise the
                // presenter receives a back press.
                val fragment = target as OrderMessagesFlowFragment
                val presenter: OrderMessagesFlowPresenter = fragment.presenterDelegate
                    .getValue(
                        fragment,
                        OrderMessagesFlowFragment.properties[0]
                    ) as OrderMessagesFlowPresenter
                presenter.onBackButtonPressed()
            }
        }
}
