/*
 * Shows the payment-address block. The presenter is created through Moxy from the injected
 * provider and pushes a view model to the fragment. The fragment writes the model's title, hint
 * and error text, and diffs its address items into a RecyclerView adapter. Taps on a list item go
 * back to the presenter as an address index.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.payment_address

import app.ui.list.MixedItemsAdapter as DiffUtilListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ZenreRixPaymentAddressFragmentBinding
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import javax.inject.Provider
import ui.tariff_details.entries.ItemDiffCallback
import moxy.ktx.moxyPresenter
import app.orders.LazyZenreRixBlock
import ru.mibetec.base.utils.setTextOrHide
import ru.mibetec.base.utils.viewBindingOf

public class ZenreRixPaymentAddressFragment : LazyZenreRixBlock<ZenreRixBlock.Payment>(), PaymentAddressView {
  /**
   * Must be assigned before the presenter is first accessed; otherwise reading the lateinit
   * property throws.
   */
  public lateinit var presenterProvider: Provider<ZenreRixPaymentAddressPresenter>

  private val presenter by moxyPresenter { presenterProvider.get() }

  private val binding by viewBindingOf(ZenreRixPaymentAddressFragmentBinding::inflate)

  /**
   * Item clicks pass the tapped index straight to the presenter, which changes the form's payment
   * address.
   */
  private val adapter = DiffUtilListAdapter({ index: Int -> presenter.paymentAddressClick(index) }, 5)

  public override fun displayViewModel(viewModel: ZenreRixPaymentAddressViewModel) {
    binding.title.text = viewModel.title
    binding.hint.text = viewModel.hint
    val newItems = viewModel.addressItems
    // The old items are captured before the swap so that the diff compares the previous list with
    // the new one. The adapter already holds the new list when the updates are dispatched.
    val oldItems = adapter.items
    adapter.items = newItems
    DiffUtil.calculateDiff(ItemDiffCallback(oldItems, newItems, 11, false), true).dispatchUpdatesTo(adapter)
    binding.errorView.setTextOrHide(viewModel.errorText)
  }

  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    return binding.root
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Once the view exists, the list gets a vertical linear layout and the fragment's single
    // adapter instance.
    binding.list.apply {
      layoutManager = LinearLayoutManager(this@ZenreRixPaymentAddressFragment.context)
      adapter = this@ZenreRixPaymentAddressFragment.adapter
    }
  }

  public companion object
}
