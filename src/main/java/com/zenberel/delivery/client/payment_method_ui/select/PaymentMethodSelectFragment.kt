package com.zenberel.delivery.client.payment_method_ui.select

import app.ui.base.BaseDialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.commit
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.databinding.FragmentPaymentMethodsBottomSheetBinding
import com.zenberel.delivery.client.payment_method_ui.shared.PaymentMethodMarker
import com.zenberel.delivery.client.payment_method_ui.shared.PaymentMethodsFragment
import com.zenberel.delivery.client.payment_method_ui.shared.PaymentMethodsView
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import factories.PresenterProvider
import ru.mibetec.base.ui.bottom_panel.BottomPanel
import ru.mibetec.base.utils.observeOnMainSingle
import ru.mibetec.base.utils.viewBindingOf
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.appconfig.server.local.OrderPaymentProvider

/**
 * Экран выбора способа оплаты в стиле BottomSheet.
 */
class PaymentMethodSelectFragment : BaseDialogFragment(), PaymentMethodSelectView,
    PaymentMethodMarker {

    companion object

    @Inject
    lateinit var presenterFactory: PresenterProvider

    /**
     * Moxy builds the presenter once, and that first build reads the lazy arguments below. The
     * arguments must already be set by then.
     */
    val presenter by moxyPresenter {
        presenterFactory.get(paymentTypes, selectedPaymentType, selectedBankCardId, orderPaymentProvider, listener)
    }

    private val paymentTypes by lazy {
        @Suppress("UNCHECKED_CAST")
        requireArguments().getSerializable("paymentTypes") as ArrayList<PaymentType>
    }

    private val selectedPaymentType by lazy {
        // A missing key yields null, which means nothing is preselected.
        requireArguments().getSerializable("selectedPaymentType") as PaymentType?
    }

    private val selectedBankCardId by lazy {
        // getInt returns 0 for a missing key, so containsKey is what keeps "no card" as null
        // rather than card 0.
        requireArguments().takeIf { it.containsKey("selectedBankCardId") }?.getInt("selectedBankCardId")
    }

    private val orderPaymentProvider by lazy {
        requireArguments().getParcelable<OrderPaymentProvider>("orderPaymentProvider")
    }

    private val listener by lazy {
        // The parent fragment must implement PaymentMethodSelectMarker, or this cast throws on
        // first access.
        parentFragment as PaymentMethodSelectMarker
    }

    private val disposables = CompositeDisposable()
    val binding by viewBindingOf(FragmentPaymentMethodsBottomSheetBinding::inflate)

    override fun getTheme() = R.style.TransparentNoActionBarBottomPanelDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val result = binding.root
        // The sheet starts collapsed without animation so the delayed expand can slide it in.
        binding.bottomPanel.collapse(false)
        return result
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    override fun onStart() {
        super.onStart()
        // The dialog window fills the screen so taps beside the sheet land on the root and reach
        // onClickOutside.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.setOnClickListener {
            presenter.onClickOutside()
        }

        // Every path that collapses the sheet, whether an outside tap, confirm or a drag, ends
        // here and closes the screen.
        binding.bottomPanel.onPositionChangedCallback = { position, _ ->
            if (position == BottomPanel.Position.COLLAPSED) {
                presenter.onViewCollapsed()
            }
        }

        // Expands 300 ms after the view is created, animating from the collapsed start.
        Single.timer(300, TimeUnit.MILLISECONDS)
            .observeOnMainSingle()
            .subscribe { _ ->
                binding.bottomPanel.expand(true)
            }.addTo(disposables)

        binding.confirmButton.setOnClickListener {
            presenter.confirmClick()
        }

        // Reports whether the child's content can still scroll up, so a drag scrolls the list
        // before it moves the panel.
        binding.bottomPanel.canChildScrollUpCallback = { _, _ ->
            childFragmentManager.findFragmentById(R.id.fragment_container)?.view?.canScrollVertically(-1) == true
        }
    }

    override fun collapse() {
        binding.bottomPanel.collapse(true)
    }

    override fun setTitle(text: String) {
        binding.title.text = text
    }

    override fun setButtonText(text: String) {
        binding.confirmButton.text = text
    }

    override fun setConfirmButtonEnabled(enabled: Boolean) {
        binding.confirmButton.isEnabled = enabled
    }

    override fun showPaymentMethods(
        paymentTypes: ArrayList<PaymentType>,
        selectedPaymentType: PaymentType?,
        selectedBankCardId: Int?,
        orderPaymentProvider: OrderPaymentProvider?
    ) {
        // The view state may call this again, for example after recreation. The check keeps one
        // child fragment instead of stacking a second.
        if (childFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            childFragmentManager.commit {
                val paymentMethodsFragment: PaymentMethodsFragment = PaymentMethodsFragment()
                paymentMethodsFragment.arguments = Bundle().apply {
                    putSerializable("mode", PaymentMethodsView.Mode.SELECT)
                    putSerializable("paymentTypes", paymentTypes)
                    // Null values are left out of the bundle, matching how absent keys are read
                    // back as null.
                    selectedPaymentType?.let {
                        putSerializable("selectedPaymentType", it)
                    }
                    selectedBankCardId?.let {
                        putInt("selectedBankCardId", it)
                    }
                    orderPaymentProvider?.let {
                        putParcelable("orderPaymentProvider", it)
                    }
                }
                add(R.id.fragment_container, paymentMethodsFragment)
            }
        }
        binding.fragmentContainer.visibility = View.VISIBLE
    }
}
