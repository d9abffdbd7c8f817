package ru.mibetec.client.ui.white_label

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import moxy.ktx.moxyPresenter
import org.joda.time.Duration
import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.base.ui.base.ScopedStateHolder
import ru.mibetec.base.utils.fadeIn
import ru.mibetec.base.utils.fadeOut
import ru.mibetec.base.utils.hideSoftKeyboard
import ru.mibetec.base.utils.showSoftKeyboard
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.model.shared.snackbars.SnackbarStyle
import ru.mibetec.client.ui.white_label.databinding.FragmentWhiteLabelSignatureBinding
import snackbar.showFragmentSnackbar
import app.ui.TextWatcherAdapter

class WhiteLabelSignatureFragment : BasePresenterFragment<WhiteLabelSignaturePresenter>(),
  WhiteLabelSignatureView, ScopedStateHolder<(WhiteLabelSignatureFragmentState) -> Unit> {

  companion object {
    private const val CONFIGURATION = "configuration"
    private const val ORDER_ID = "order_id"

    fun newInstance(
      orderId: Int,
      configuration: WhiteLabelConfiguration
    ): WhiteLabelSignatureFragment {
      // Values go into arguments rather than fields so the system can restore them when it
      // recreates the fragment.
      val fragment = WhiteLabelSignatureFragment()
      val bundle = Bundle()
      bundle.putParcelable(CONFIGURATION, configuration)
      bundle.putInt(ORDER_ID, orderId)
      fragment.arguments = bundle
      return fragment
    }
  }

  override fun getState() = super.getState()

  override fun putState(state: (WhiteLabelSignatureFragmentState) -> Unit) = super.putState(state)

  private val configuration by lazy {
    // Throws if the fragment was not built through newInstance, because the configuration comes
    // only from its arguments.
    requireArguments().getParcelable<WhiteLabelConfiguration>(CONFIGURATION)!!
  }

  private val orderId by lazy {
    requireArguments().getInt(ORDER_ID)
  }

  override val presenter: WhiteLabelSignaturePresenter by moxyPresenter {
    WhiteLabelSignaturePresenter(configuration, orderId)
  }

  val binding by viewBinding(FragmentWhiteLabelSignatureBinding::inflate)

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? = binding.root

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.viewParent.setOnClickListener { presenter.onParentClick() }
    binding.whiteLabelEditText.addTextChangedListener(
      TextWatcherAdapter { presenter.onTextChanged(it) }
    )
    binding.signatureButton.setOnClickListener { presenter.onButtonClick() }
  }

  override fun showHint(hint: String) {
    binding.signatureHintMessage.text = hint
  }

  override fun setInputMaxLength(length: Int) {
    // This replaces every existing input filter with the single length limit.
    binding.whiteLabelEditText.filters = arrayOf(InputFilter.LengthFilter(length))
  }

  override fun setInputHint(hint: String) {
    binding.whiteLabelEditText.hint = hint
  }

  override fun displayInputHint(text: String) {
    binding.signatureMessage.text = text
  }

  override fun setButtonText(text: String) {
    binding.signatureButton.text = text
  }

  override fun setButtonState(isEnabled: Boolean) {
    binding.signatureButton.isEnabled = isEnabled
  }

  override fun setLoadingState(isLoading: Boolean) {
    binding.progress.isVisible = isLoading
  }

  override fun showKeyboard() {
    binding.whiteLabelEditText.requestFocus()
    showSoftKeyboard(requireContext(), binding.whiteLabelEditText)
  }

  override fun hideKeyboard() {
    hideSoftKeyboard(requireContext(), binding.whiteLabelEditText)
  }

  override fun displayInput(userInput: String) {
    // Compare before writing so the caret moves to the end only when the shown text really
    // changes; an echo of what the user just typed leaves the caret where it was.
    val isEqual = binding.whiteLabelEditText.text.toString() == userInput
    binding.whiteLabelEditText.setPlainText(userInput)
    if (!isEqual) binding.whiteLabelEditText.setSelection(binding.whiteLabelEditText.text.toString().length)
  }

  override fun displayTitle(title: String) {
    binding.signatureTitle.text = title
  }

  override fun displayMessageExample(example: String?) {
    // The text is set before the fade, so on null it clears at once while the views fade out.
    binding.messageExampleTextView.text = example
    if (example == null) {
      binding.messageExampleTextView.fadeOut()
      binding.messageExampleImageView.fadeOut()
    } else {
      binding.messageExampleTextView.fadeIn()
      binding.messageExampleImageView.fadeIn()
    }
  }

  var errorShown = false

  override fun showSnackBarError(errorText: String, showOnce: Boolean) {
    if (showOnce) {
      // Only one show-once snackbar at a time. The flag is cleared on dismiss, so the same error
      // can show again after the 3000 ms snackbar closes.
      if (!errorShown) {
        errorShown = true
        showFragmentSnackbar(
          errorText,
          style = SnackbarStyle.ERROR,
          duration = Duration(3000L),
          dismissCallback = { errorShown = false }
        )
      }
    } else {
      showFragmentSnackbar(errorText, SnackbarStyle.ERROR)
    }
  }

  override fun showInputError(errorText: String) {
    // An empty text turns the error off rather than showing a blank error line.
    binding.signatureInputLayout.isErrorEnabled = errorText.isNotEmpty()
    binding.signatureInputLayout.error = errorText
  }
}
