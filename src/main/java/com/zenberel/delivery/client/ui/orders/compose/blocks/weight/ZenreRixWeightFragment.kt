/*
 * Renders the order form's weight block and routes weight picks back to the presenter. The
 * presenter pushes a view model through displayViewModel, which fills the total weight label, an
 * optional error and a description. A tap on the weight icon calls onWeightDropdownClicked, and
 * the presenter answers through displayWeightSelection with a bottom sheet. The index picked in
 * that sheet goes to onWeightSelected. The transitionPending flag ties layout animation to the
 * view lifecycle.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.weight

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.orders.LazyZenreRixBlock
import com.zenberel.delivery.client.databinding.ZenreRixWeightFragmentBinding
import com.zenberel.delivery.client.ui.auto_update.BottomPanelSelectionDialog
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import ru.mibetec.base.utils.SelectionItem
import ru.mibetec.base.utils.setTextOrHide
import ru.mibetec.base.utils.viewBindingOf

class ZenreRixWeightFragment :
  LazyZenreRixBlock<ZenreRixBlock.Weight>(),
  ZenreRixWeightMvpView {
  /**
   * Reading this before it is assigned throws UninitializedPropertyAccessException.
   */
  lateinit var presenterProvider: Provider<ZenreRixWeightPresenter>

  /**
   * The lambda reads presenterProvider, so it must be assigned before Moxy first creates the presenter.
   */
  val presenter: ZenreRixWeightPresenter by moxyPresenter { presenterProvider.get() }

  private val binding by viewBindingOf(ZenreRixWeightFragmentBinding::inflate)

  // Layout animations are enabled only after the first view model has been shown
  private var transitionPending = true

  override fun displayViewModel(viewModel: ZenreRixWeightViewModel) {
    binding.tvTotalWeightValue.text = viewModel.totalWeight
    binding.weightErrorView.setTextOrHide(viewModel.weightError)
    binding.descriptionView.setTextOrHide(viewModel.description)

    // Installing the LayoutTransition only after the first render keeps the initial fill from
    // animating. Later changes, such as the error line appearing, do animate.
    if (transitionPending) {
      transitionPending = false
      binding.llOrderSize.layoutTransition = LayoutTransition()
    }
  }

  override fun displayWeightSelection(title: String, items: List<SelectionItem>) {
    // The callback passes the sheet's index through unchanged. It relies on the items keeping the
    // order the presenter built them in.
    val sheet = BottomPanelSelectionDialog(requireContext(), title, items) { index: Int ->
      presenter.onWeightSelected(index)
    }
    sheet.show()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Reset so that a recreated view's first render again skips animation before its transition is
    // installed.
    transitionPending = true
    binding.ivWeight.setOnClickListener { presenter.onWeightDropdownClicked() }
    binding.ivWeight.setTag("weight")
  }

  companion object
}
