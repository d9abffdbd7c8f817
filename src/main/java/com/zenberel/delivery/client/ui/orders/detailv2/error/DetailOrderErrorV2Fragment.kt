/*
 * Shows the order details error screen. The error kind travels as an enum ordinal in the fragment
 * arguments. The Moxy presenter pushes the message and the button label in through the two view
 * setters. The close and retry buttons only relay their clicks back to the presenter.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenberel.delivery.client.databinding.FragmentOrderDetailsErrorBinding as FragmentOrderDetailsV2ErrorBinding
import com.zenberel.delivery.client.ui.orders.details.error.DetailOrderError
import com.zenberel.delivery.client.ui.orders.details.error.DetailOrderErrorMvpView as DetailOrderErrorView
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.utils.viewBinding

class DetailOrderErrorV2Fragment :
  BaseMoxyFragment<DetailOrderErrorV2Presenter>(),
  DetailOrderErrorView {

  companion object {

    fun create(error: DetailOrderError) =
      DetailOrderErrorV2Fragment().apply {
        val args = Bundle()
        // The ordinal goes under the same key that errorLazy reads back, so decoding depends on
        // the enum's declaration order.
        args.putInt("error", error.ordinal)
        arguments = args
      }
  }

  override val presenter: DetailOrderErrorV2Presenter by moxyPresenter {
    // Moxy calls this only when it holds no retained presenter for this fragment.
    presenterProvider.get()
  }

  // Null when the stored ordinal matches no known error
  val errorLazy: DetailOrderError? by lazy {
    // Computed once on first access; requireArguments throws if the fragment was built without
    // arguments, as happens when create is bypassed.
    DetailOrderError.entries.firstOrNull { it.ordinal == requireArguments().getInt("error") }
  }

  private val binding by viewBinding(FragmentOrderDetailsV2ErrorBinding::inflate)

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? = binding.root

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Method references keep all click handling in the presenter.
    binding.closeButton.setOnClickListener(this::onBackClick)
    binding.actionButton.setOnClickListener(this::onRetryClick)
  }

  override fun setErrorMessage(message: String) {
    binding.titleText.text = message
  }

  override fun setRetryButtonText(text: String) {
    binding.actionButton.text = text
  }

  private fun onBackClick(v: View) {
    presenter.onBackClicked()
  }

  private fun onRetryClick(v: View) {
    presenter.onRetryClicked()
  }
}
