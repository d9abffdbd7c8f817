/*
 * Draws the payment block of the order form and passes user actions to ZenreRixPaymentPresenter,
 * which Moxy gets from the injected provider. displayViewModel redraws every widget from one
 * ZenreRixPaymentViewModel, including a list whose changes DiffUtil sends to a MixedItemsAdapter.
 * The other view commands show snackbars, open top-up, card binding, the payment method sheet or
 * an external link. onViewCreated attaches the list and sends the add-card and top-container
 * clicks to the presenter.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.payment

import app.ui.list.MixedItemsAdapter
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.databinding.ZenreRixPaymentFragmentBinding
import com.zenberel.delivery.client.payment_method_ui.select.PaymentMethodSelectFragment
import com.zenberel.delivery.client.payment_method_ui.select.PaymentMethodSelectMarker
import ru.mibetec.base.ui.base.FragmentNavigator
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.top_up.TopUpBalanceActivity
import javax.inject.Provider
import ui.tariff_details.entries.ItemDiffCallback as ItemsDiffCallback
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import app.orders.LazyZenreRixBlock
import ru.mibetec.base.utils.dpToPxFromView
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.onClick
import ru.mibetec.base.utils.setTextClickListener
import ru.mibetec.base.utils.setTextOrHide
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBindingOf
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.client.model.shared.snackbars.SnackbarStyle
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingFragmentFactory
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingFlowType
import ru.mibetec.model.appconfig.server.local.OrderPaymentProvider
import snackbar.showFragmentSnackbar

class ZenreRixPaymentFragment : LazyZenreRixBlock<ZenreRixBlock.Payment>(),
	ZenreRixPaymentMvpView, PaymentMethodSelectMarker {

	/**
	 * Must be injected before presenter is first read; otherwise reading this lateinit throws.
	 */
	@Inject internal lateinit var presenterProvider: Provider<ZenreRixPaymentPresenter>

	private val binding by viewBindingOf(ZenreRixPaymentFragmentBinding::inflate)
	/**
	 * The adapter is created with the fragment, and onViewCreated attaches it to the list.
	 */
	private val adapter = MixedItemsAdapter(
		PaymentCallbacks(this@ZenreRixPaymentFragment, 0),
		5
	)

	/**
	 * Moxy runs this factory only when it has no presenter for this fragment yet.
	 */
	val presenter by moxyPresenter {
		presenterProvider.get()
	}

	override fun displayViewModel(viewModel: ZenreRixPaymentViewModel) {
		val icon: Int? = viewModel.icon
		val informer: String? = viewModel.informer

		// When the icon is null, the old drawable is cleared as well as hidden, so a previous icon
		// cannot reappear.
		if (icon != null) {
			binding.iconView.show()
			binding.iconView.setImageResource(icon)
		} else {
			binding.iconView.hide()
			binding.iconView.setImageDrawable(null)
		}
		binding.titleView.setTextOrHide(viewModel.title)
		binding.subtitleView.setTextOrHide(viewModel.subtitle)
		binding.addCardTextView.setTextOrHide(viewModel.addCardText)
		binding.hintTextView.setTextOrHide(viewModel.hint)
		// The hint's click listener is set again with a new callback object on every call.
		binding.hintTextView.setTextClickListener(PaymentCallbacks(this@ZenreRixPaymentFragment, 1))
		binding.errorView.setTextOrHide(viewModel.errorText)
		// The warning container is shown only for informer text with a non-whitespace character.
		binding.warningContainer.visibility = if(informer.isNullOrBlank()) View.GONE else View.VISIBLE
		binding.warningView.setTextOrHide(informer)
		// The old items are kept before the swap so DiffUtil can compare old and new lists; with
		// detectMoves set to true, reordered entries are sent as moves.
		val oldItems = adapter.items
		adapter.items = viewModel.addressItems
		DiffUtil.calculateDiff(ItemsDiffCallback(oldItems, viewModel.addressItems, 11, false), true)
			.dispatchUpdatesTo(adapter)

		// The red tint is applied only when flagged; otherwise it is cleared so no tint stays from
		// an earlier model.
		if (viewModel.shouldTintIcon) {
			ImageViewCompat.setImageTintList(
				binding.iconView,
				ColorStateList.valueOf(
					ContextCompat.getColor(
						requireContext(),
						R.color.text_red_text
					)
				)
			)
		} else {
			ImageViewCompat.setImageTintList(binding.iconView, null)
		}

		// Only the true case sets an 8dp bottom padding; false leaves the current padding as it
		// is, and nothing runs when the fragment has no view.
		if (viewModel.shouldAddBottomPadding) {
			view?.apply {
				setPadding(paddingLeft, paddingTop, paddingRight, dpToPxFromView(8))
			}
		}
	}

	override fun displayErrorMessage(message: String) {
		showFragmentSnackbar(this, message, SnackbarStyle.ERROR)
	}

	override fun displaySuccessMessage(message: String) {
		showFragmentSnackbar(this, message, SnackbarStyle.SUCCESS)
	}

	override fun navigateTopUp() {
		val intent = Intent(requireContext(), TopUpBalanceActivity::class.java)
		requireContext().startActivity(intent)
	}

	/**
	 * This cast requires the host activity to be a FragmentNavigator.
	 */
	override fun openAddCardScreen() {
		// The card-binding flow gets its own callback object and is opened through the host
		// activity.
		val flow = BankCardBindingFragmentFactory.newInstance(
			BankCardBindingFlowType.FORM_CARD_BINDING,
			PaymentCallbacks(this@ZenreRixPaymentFragment, 2)
		)
		FragmentNavigator.openFragment(requireActivity() as FragmentNavigator, flow, null, 2)
	}

	override fun showPaymentMethodSelect(
			paymentTypes: List<PaymentType>,
			selectedPaymentType: PaymentType?,
			selectedBankCardId: Int?,
			orderPaymentProvider: OrderPaymentProvider?
	) {
		val fragment = PaymentMethodSelectFragment()
		// The sheet gets its inputs through these keys. Null optional values are left out rather
		// than stored, and the list is copied into an ArrayList because putSerializable needs a
		// Serializable value.
		val args = Bundle()
		args.putSerializable("paymentTypes", ArrayList<PaymentType>(paymentTypes))
		selectedPaymentType?.let { args.putSerializable("selectedPaymentType", it) }
		selectedBankCardId?.let { args.putInt("selectedBankCardId", it) }
		orderPaymentProvider?.let { args.putParcelable("orderPaymentProvider", it) }
		fragment.arguments = args
		fragment.show(childFragmentManager, "PaymentMethodSelectFragment")
	}

	override fun openExternal(url: String) {
		// The link opens through an ACTION_VIEW intent for whichever app handles the parsed URI.
		startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The list gets its layout manager and adapter before any click handlers are set.
		with(binding.list) {
			layoutManager = LinearLayoutManager(this@ZenreRixPaymentFragment.context)
			adapter = this@ZenreRixPaymentFragment.adapter
		}
		binding.addCardTextView.onClick {
			presenter.onAddBankCardClicked()
		}
		binding.topContainer.onClick {
			presenter.selectPaymentMethodClick()
		}
	}

	companion object {

	}
}
