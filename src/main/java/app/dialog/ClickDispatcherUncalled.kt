// ClickDispatcher's kinds that no caller in this app builds: library internals and other-version code R8 merged into it;
// moved here unchanged from ClickDispatcher.kt; out of the build (README)
package app.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import cloud.galvenor.mobile_sdk.inapp.domain.models.InAppType
import cloud.galvenor.mobile_sdk.inapp.presentation.view.InAppCrossView
import cloud.galvenor.mobile_sdk.inapp.presentation.view.J_2
import cloud.galvenor.mobile_sdk.inapp.presentation.view.Q_2
import com.fasterxml.jackson.databind.util.g_2
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.increased_price.ZenreRixPaymentIncreaseFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.increased_price.IncreaseOption
import com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option.ZenreRixSwitchFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option.ZenreRixSwitchViewModel
import com.zenberel.delivery.client.ui.orders.compose.blocks.title.ZenreRixTitleFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight.ZenreRixTransportAndWeightFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight.ZenreRixVehicleSubtypeViewModel
import com.zenberel.delivery.client.ui.orders.compose.confirmation.ZenreRixConfirmationFragment
import com.zenberel.delivery.client.ui.orders.details.details.DetailOrderFragment
import com.zenberel.delivery.client.ui.orders.details.details.PaymentIncreaseSelector
import com.zenberel.delivery.client.ui.payment.Cvv2UpdateDialogFragment
import app.ui.dateitems.DateViewHolder
import app.ui.dateitems.DateViewItem
import app.dayinterval.DeliveryIntervalViewHolder
import app.dayinterval.DeliveryIntervalViewItem
import orderform.FormTypeViewItem
import orderform.OrderFormTypeViewHolder
import payments.PaymentAddressViewHolder
import payments.PaymentAddressViewItem
import paymentmethod.list.PaymentMethodItemView
import paymentmethod.list.PaymentMethodViewHolder
import ru.mibetec.base.ui.alerts.AlertMessageOption.Style
import ru.mibetec.base.ui.alerts.AlertStyle
import ru.mibetec.base.ui.bottom_panel.MessageDialog as PanelMessageDialog

/**
 * Each kind reads `target` and `argument` as its own pair of types, and a wrong type throws
 * ClassCastException. Kinds 4, 5, 6 and 12 declare a local `view` that hides the clicked view
 * passed in.
 */
internal fun ClickDispatcher.uncalledKinds(view: View) {
	when (kind) {
		1 -> {
			val holder = target as PaymentMethodViewHolder
			val item = argument as PaymentMethodItemView
			// The holder gets the item's payment type and selection flag, not the item itself.
			holder.onPaymentTypeClicked(item.paymentType, item.isSelected)
		}
		2 -> {
			val holder = target as DateViewHolder
			val item = argument as DateViewItem
			holder.onDateClicked(item)
		}
		3 -> {
			val buttonView = target as View
			val events = argument as cloud.galvenor.mobile_sdk.inapp.presentation.view.a
			// The listener is cleared before the event is forwarded, so later clicks on this
			// button do nothing. The event gets the clicked view, not `buttonView`.
			buttonView.setOnClickListener(null)
			events.onClick(view)
		}
		4 -> {
			val presenter = target as J_2
			val view = argument as InAppCrossView
			// The cast to ModalWindow throws if the in-app type is any other variant, and then the
			// steps after it do not run.
			presenter.c.b((presenter.a_6.inAppType as InAppType.ModalWindow).inAppId)
			g_2.s(view, "In-app dismissed by close click")
			presenter.b_4.a()
		}
		5 -> {
			val presenter = target as J_2
			val view = argument as ViewGroup
			// Same steps as kind 4, reached from the background rather than the close cross.
			presenter.c.b((presenter.a_6.inAppType as InAppType.ModalWindow).inAppId)
			g_2.s(view, "In-app dismissed by background click")
			presenter.b_4.a()
		}
		6 -> {
			val view = target as InAppCrossView
			val presenter = argument as Q_2
			g_2.s(view, "In-app dismissed by close click")
			presenter.p()
		}
		7 -> {
			val fragment = target as ZenreRixPaymentIncreaseFragment
			val option = argument as IncreaseOption
			// The presenter is read through the fragment's property delegate, with the second
			// entry of `properties` as its property. Only the option's percent is passed on.
			fragment.presenterDelegate.getValue(
				fragment,
				ZenreRixPaymentIncreaseFragment.properties[1]
			).onOptionSelected(option.percent)
		}
		8 -> {
			val item = target as ZenreRixSwitchViewModel
			val fragment = argument as ZenreRixSwitchFragment
			val COMPANION = ZenreRixSwitchFragment.companion
			val description = item.description
			// A switch with no description opens nothing.
			if (description != null) {
				AlertDialogs.show(
					fragment,
					AlertStyle.BOTTOM_SHEET_DIALOG,
					title = description.title,
					message = description.body,
					button = AlertButtonSpec(description.button, Style.NEUTRAL, null)
				)
			}
		}
		9 -> {
			val fragment = target as ZenreRixTitleFragment
			val tip = argument as ZenreRixBlock.Title.Tip
			val COMPANION = ZenreRixTitleFragment.companion
			// Unlike kind 8 there is no null check. The tip's title, text and button label go into
			// a bottom sheet whose single neutral button has no click action.
			AlertDialogs.show(
				fragment,
				AlertStyle.BOTTOM_SHEET_DIALOG,
				title = tip.title,
				message = tip.msg,
				button = AlertButtonSpec(tip.button, Style.NEUTRAL, null)
			)
		}
		10 -> {
			val fragment = target as ZenreRixTransportAndWeightFragment
			val item = argument as ZenreRixVehicleSubtypeViewModel
			val COMPANION = ZenreRixTransportAndWeightFragment.Companion
			// Only the subtype's vehicle id reaches the presenter.
			fragment.presenter.onTransportSubtypeClicked(item.vehicleId)
		}
		11 -> {
			val selector = target as PaymentIncreaseSelector?
			val fragment = argument as DetailOrderFragment
			val COMPANION = DetailOrderFragment.orderDetailsConfig
			// A null selector is allowed, and then the click shows no hint.
			if (selector != null) {
				AlertDialogs.showHint(fragment, selector.hint, AlertStyle.BOTTOM_SHEET_DIALOG)
			}
		}
		12 -> {
			val fragment = target as Cvv2UpdateDialogFragment
			val view = argument as View
			val COMPANION = Cvv2UpdateDialogFragment.aboutHolder
			val cvv = fragment.binding.cvvInput.text.toString()
			// Fewer than three characters leaves the dialog open and reports nothing. For example,
			// "12" does nothing, while "123" or "1234" passes.
			if (cvv.length >= 3) {
				val input = fragment.requireContext()
					.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
				// The keyboard is hidden through the clicked view's window token before the dialog
				// is dismissed.
				input.hideSoftInputFromWindow(view.windowToken, 0)
				// With no listener the dialog still dismisses, but the CVV is not reported. A
				// host that is not a ZenreRixConfirmationFragment throws.
				fragment.listener?.let {
					val COMPANION = ZenreRixConfirmationFragment.COMPANION
					(it.host as ZenreRixConfirmationFragment).presenter.onCvvEntered(it.payload, cvv)
				}
				// Dismissal happens whether or not a listener was set.
				fragment.dismiss()
			}
		}
		13 -> {
			val holder = target as DeliveryIntervalViewHolder
			val item = argument as DeliveryIntervalViewItem
			holder.onDeliveryIntervalClicked(item)
		}
		14 -> {
			val holder = target as OrderFormTypeViewHolder
			val item = argument as FormTypeViewItem
			holder.onDisclosureIconViewClicked(item)
		}
		15 -> {
			val holder = target as PaymentAddressViewHolder
			val item = argument as PaymentAddressViewItem
			// The holder gets the address's index, not the item.
			holder.onAddressClicked(item.addressIndex)
		}
		else -> {
			val spec = target as AlertButtonSpec
			val panel = argument as PanelMessageDialog
			// The button's own action runs first, then the panel closes with `true`. A button with
			// no action only closes the panel.
			spec.onClick?.invoke()
			panel.close(true)
		}
	}
}
