package com.zenberel.delivery.client.payment_method_ui.shared

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseFragment
import com.zenberel.delivery.client.databinding.FragmentPaymentMethodsBinding
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import paymentmethods.PaymentMethodItem
import paymentmethod.list.PaymentMethodsAdapter
import ru.mibetec.base.utils.viewBindingOf
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.appconfig.server.local.OrderPaymentProvider

class PaymentMethodsFragment : BaseFragment(), PaymentMethodsView {

    companion object {

        fun newInstance(
            mode: PaymentMethodsView.Mode,
            paymentTypes: List<PaymentType>,
            selectedPaymentType: PaymentType?,
            selectedBankCardId: Int?,
            orderPaymentProvider: OrderPaymentProvider?
        ) =
            PaymentMethodsFragment().apply {
                // Keys here must match the getters below. A null value is stored as an explicit
                // null, which the safe casts below read back as null.
                arguments = bundleOf(
                    "mode" to mode,
                    "paymentTypes" to paymentTypes,
                    "selectedPaymentType" to selectedPaymentType,
                    "selectedBankCardId" to selectedBankCardId,
                    "orderPaymentProvider" to orderPaymentProvider
                )
            }
    }

    /**
     * Moxy keeps the presenter across view recreation. presenterProvider must be injected before
     * first access.
     */
    val presenter: PaymentMethodsPresenter by moxyPresenter {
        presenterProvider.get()
    }

    @Inject
    lateinit var presenterProvider: javax.inject.Provider<PaymentMethodsPresenter>

    val mode by lazy {
        requireArguments().getSerializable("mode") as PaymentMethodsView.Mode
    }

    val paymentTypes by lazy {
        // Hard cast: throws on first read if "paymentTypes" is missing.
        requireArguments().getSerializable("paymentTypes") as List<PaymentType>
    }

    val selectedPaymentType by lazy {
        requireArguments().getSerializable("selectedPaymentType") as? PaymentType
    }

    val selectedBankCardId by lazy {
        requireArguments().getSerializable("selectedBankCardId") as? Int
    }

    val orderPaymentProvider by lazy {
        requireArguments().getParcelable<Parcelable>("orderPaymentProvider") as? OrderPaymentProvider
    }

    /**
     * Throws on first use if the fragment is not nested or the parent does not implement
     * PaymentMethodsListener.
     */
    val listener by lazy {
        parentFragment as PaymentMethodsListener
    }

    private val adapter by lazy {
        PaymentMethodsAdapter()
    }

    val binding by viewBindingOf(FragmentPaymentMethodsBinding::inflate)

    override fun setItems(items: List<PaymentMethodItem>) {
        // Called by the presenter on every rebuild, including after each selection in SELECT mode.
        adapter.items = items
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding property is nullable, so these lines throw if the inflated layout lacks
        // dragRecyclerView.
        binding.dragRecyclerView!!.itemAnimator = null
        binding.dragRecyclerView!!.layoutManager =
            LinearLayoutManager(requireContext())
        binding.dragRecyclerView!!.adapter = adapter
    }
}
