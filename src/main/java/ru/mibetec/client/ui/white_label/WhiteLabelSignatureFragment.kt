/*
 * A fragment that shows an editor for a sender name, driven by a presenter that calls its view
 * methods to set titles, hints, button text and state, loading, keyboard and errors. User input
 * goes the other way: text changes go to WhiteLabelCallback and button taps go to
 * SignatureClickListener. The caller's event callback is stored through ScopedStateHolder's
 * putState and read back by resultListener through getState. The show context and the presenter
 * come from WhiteLabelArgumentsProvider with indexes 1 and 2.
 */
package ru.mibetec.client.ui.white_label

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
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
  WhiteLabelSignatureView, ScopedStateHolder<(SignatureEvent) -> Unit> {

  companion object {
    /** Opens the editor; see [WhiteLabelSignatureNavigator.show]. */
    fun show(fm: FragmentManager, context: WhiteLabelSignatureView.ShowContext, whiteLabel: String?, callback: (SignatureEvent) -> Unit) =
      WhiteLabelSignatureNavigator.show(fm, context, whiteLabel, callback)
  }

  override fun getState() = super.getState()

  override fun putState(state: (SignatureEvent) -> Unit) = super.putState(state)

  /** The current sender name, from the "whiteLabel" argument; null when none is set yet. */
  val initialSignature by lazy { WhiteLabelArgumentsProvider(this, 0).invoke() as String? }

  /**
   * The non-null cast throws if the looked-up value is null or of another type.
   */
  val showContext by lazy { WhiteLabelArgumentsProvider(this, 1).invoke() as WhiteLabelSignatureView.ShowContext }

  /** The callback handed over through putState; it receives the editor's events. */
  fun resultListener(): (SignatureEvent) -> Unit = getState()

  override val presenter: WhiteLabelSignaturePresenter by moxyPresenter {
    // moxyPresenter calls this factory when it needs a presenter instance, and the result is cast
    // to the presenter type.
    WhiteLabelArgumentsProvider(this, 2).invoke() as WhiteLabelSignaturePresenter
  }

  /**
   * Because onCreateView returns binding.root, the layout is inflated by this delegate.
   */
  val binding by viewBinding(FragmentWhiteLabelSignatureBinding::inflate)

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? = binding.root

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Tapping the background area hides the keyboard.
    binding.viewParent.setOnClickListener { hideKeyboard() }
    // Every text change is passed to WhiteLabelCallback with index 0.
    binding.whiteLabelEditText.addTextChangedListener(
      TextWatcherAdapter { WhiteLabelCallback(this, 0).invoke(it) }
    )
    binding.signatureButton.setOnClickListener(SignatureClickListener(this, 1))
  }

  override fun showHint(hint: String) {
    binding.signatureHintMessage.text = hint
  }

  override fun setInputMaxLength(length: Int) {
    // This replaces the whole filter array, so any filters set earlier on the field are dropped.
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
    // The check runs before the text is replaced, so the cursor moves to the end only when the
    // presenter sends text that differs from what is already in the field. Echoing back the user's
    // own typing leaves the cursor where it is.
    val isEqual = binding.whiteLabelEditText.text.toString() == userInput
    binding.whiteLabelEditText.setPlainText(userInput)
    if (!isEqual) binding.whiteLabelEditText.setSelection(binding.whiteLabelEditText.text.toString().length)
  }

  override fun displayTitle(title: String) {
    binding.signatureTitle.text = title
  }

  override fun displayMessageExample(example: String?) {
    // The text is set even when it is null, so a null example also clears the old text while both
    // views fade out.
    binding.messageExampleTextView.text = example
    if (example == null) {
      binding.messageExampleTextView.fadeOut()
      binding.messageExampleImageView.fadeOut()
    } else {
      binding.messageExampleTextView.fadeIn()
      binding.messageExampleImageView.fadeIn()
    }
  }

  /**
   * True while a showOnce snackbar is on screen. It is reset when that snackbar is dismissed.
   */
  var errorShown = false

  override fun showSnackBarError(errorText: String, showOnce: Boolean) {
    // With showOnce, a second error that arrives while the first snackbar is still showing is
    // dropped. Without showOnce, every call shows its own snackbar and the flag is not touched.
    if (showOnce) {
      if (!errorShown) {
        errorShown = true
        showFragmentSnackbar(
          errorText,
          style = SnackbarStyle.ERROR,
          duration = Duration(3000L),
          onDismissed = { errorShown = false }
        )
      }
    } else {
      showFragmentSnackbar(errorText, SnackbarStyle.ERROR)
    }
  }

  override fun showInputError(errorText: String) {
    // An empty string turns the error state off, while any other text turns it on and shows that
    // text.
    binding.signatureInputLayout.isErrorEnabled = errorText.isNotEmpty()
    binding.signatureInputLayout.error = errorText
  }
}
