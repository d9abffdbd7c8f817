/*
 * Runs a full-screen dialog fragment where the user sets courier instructions for one delivery
 * address. It offers buyout and taking check boxes, a money amount field, a card number field, a
 * free-text instructions field, a warning block and a confirm button. A Moxy presenter drives the
 * screen by calling the view methods below, and each of those methods only changes widgets. User
 * input goes back through listener objects that onViewCreated attaches. The lateinit dependencies
 * must be assigned before the presenter is created or the view is built, or reading them throws.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.amount.AmountTextWatcher
import com.zenberel.delivery.client.R
import databinding.FragmentCourierInstructionsBottomSheetBinding
import app.snackbar.SnackbarActionConfig
import app.ui.base.BaseDialogFragment
import app.util.showSnackbar
import com.zenberel.delivery.client.login_ui.restore.person.sms_code.CallbackDispatcher
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixLayoutListener
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.ZenreRixAddressFragment
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import focus.WeightFocusListener
import android.view.MotionEvent
import ru.mibetec.base.ui.bottom_panel.BottomPanel
import javax.inject.Provider
import money.format.MoneyFormatter
import moxy.ktx.moxyPresenter
import org.joda.time.Duration
import ru.mibetec.base.ui.snackbar.SnackbarBuilder
import ru.mibetec.base.ui.snackbar.SnackbarManager
import ru.mibetec.base.utils.getColorFromFragment
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.observeOnMainSingle
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBindingOf
import ru.mibetec.client.model.shared.snackbars.SnackbarDismissEvent
import ru.mibetec.client.model.shared.snackbars.SnackbarStyle
import java.util.concurrent.TimeUnit

class CourierInstructionsFragment : BaseDialogFragment(), CourierInstructionsView {

    /**
     * Read only inside the moxyPresenter factory, so it must be injected before the presenter
     * delegate is first accessed.
     */
    lateinit var presenterProvider: Provider<CourierInstructionsPresenter>

    /**
     * Passed to AmountTextWatcher in onViewCreated, so it has to be set before the view is
     * created.
     */
    lateinit var currencyFormatter: MoneyFormatter

    lateinit var listener: CourierInstructionsListener

    /**
     * The factory lambda runs only when Moxy needs a new presenter instance; otherwise the
     * existing one is returned.
     */
    val presenter: CourierInstructionsPresenter by moxyPresenter { presenterProvider.get() }
    /**
     * Computed once on first access. requireArguments throws if the fragment has no arguments
     * bundle, and getInt yields 0 when the key is missing.
     */
    val addressIndex: Int by lazy { requireArguments().getInt("address_index") }
    /**
     * Set to true by the first once-only error in showErrorMessage. While it stays true, later
     * once-only errors are dropped.
     */
    var snackbarShown = false
    /**
     * Holds the delayed timer subscription from onViewCreated. It is cleared with the view so the
     * callback cannot fire after the view is destroyed.
     */
    private val disposables = CompositeDisposable()
    /**
     * Used by hideCardNumberChangeMessage to dismiss a card number message that is still visible.
     * That method always resets it to null afterward.
     */
    var currentSnackbar: SnackbarBuilder? = null

    val binding: FragmentCourierInstructionsBottomSheetBinding by viewBindingOf(FragmentCourierInstructionsBottomSheetBinding::inflate)

    override fun getTheme(): Int {
        return 2132017489
    }

    /**
     * Replaces the default dialog with one built from this fragment and the current context.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return CourierInstructionsDialog(this, requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = binding.root

        // Starts the panel collapsed here. The presenter's collapse() later calls the same method
        // with true.
        binding.bottomPanel.collapse(false)
        // Attach an on layout listener
        view.viewTreeObserver.addOnGlobalLayoutListener(ZenreRixLayoutListener(this, 1))

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear disposes the timer subscription but leaves the container usable, so a recreated
        // view can add to it again.
        disposables.clear()
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so the dialog can be stretched to fill the screen here. If
        // there is no dialog, the safe call does nothing.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun setTakingText(text: String) {
        binding.takingCheckBox.text = text
    }

    override fun setCommentText(text: String) {
        // If the field already shows "abc", a call with "abc" changes nothing and the user's
        // cursor stays put. Different text replaces the content and moves the cursor to the end
        // with setSelection(text.length).
        if (binding.instructionsEditText.text?.toString() != text) {
            binding.instructionsEditText.setText(text)
            binding.instructionsEditText.setSelection(text.length)
        }
    }

    override fun selectBuyout() {
        // Checked state and container activation are set together so the highlight matches the
        // box. unselectBuyout clears both.
        binding.buyoutCheckBox.isChecked = true
        binding.buyoutContainer.isActivated = true
    }

    override fun selectTaking() {
        binding.takingCheckBox.isChecked = true
        binding.takingContainer.isActivated = true
    }

    override fun setCommentError(error: String?) {
        // Null, empty or whitespace-only text, such as "  ", clears the error and disables it. Any
        // other text is shown as the error.
        if (!error.isNullOrBlank()) {
            binding.instructionsInputLayout.error = error
            binding.instructionsInputLayout.isErrorEnabled = true
        } else {
            binding.instructionsInputLayout.error = null
            binding.instructionsInputLayout.isErrorEnabled = false
        }
    }

    override fun setBuyoutText(text: String) {
        binding.buyoutCheckBox.text = text
    }

    override fun showMoneyAmountInput() {
        binding.moneyAmountInputLayout.show()
    }

    override fun hideMoneyAmountInput() {
        binding.moneyAmountInputLayout.hide()
    }

    override fun setAmountError(error: String?) {
        if (!error.isNullOrBlank()) {
            binding.moneyAmountInputLayout.error = error
            binding.moneyAmountInputLayout.isErrorEnabled = true
        } else {
            binding.moneyAmountInputLayout.error = null
            binding.moneyAmountInputLayout.isErrorEnabled = false
        }
    }

    override fun disableTaking() {
        // Only deactivates the container and leaves the checked state unchanged. After this, taps
        // on the box go to presenter.disabledFieldClick.
        binding.takingContainer.isActivated = false
        binding.takingCheckBox.setupDisabledField {
            presenter.disabledFieldClick()
        }
    }

    override fun collapse() {
        binding.bottomPanel.collapse(true)
    }

    override fun exit() {
        dismiss()
    }

    override fun setInstructionsHint(text: String) {
        binding.instructionsInputLayout.hint = text
    }

    override fun setButtonText(text: String) {
        binding.button.text = text
    }

    override fun showErrorMessage(text: String, once: Boolean) {
        // With once=true, at most one 5-second error snackbar is shown while snackbarShown is
        // true, and it carries a dismissal listener. With once=false, a snackbar with the default
        // duration is shown on every call.
        if (once) {
            if (!snackbarShown) {
                snackbarShown = true
                showSnackbar(
                    message = text,
                    style = SnackbarStyle.ERROR,
                    container = binding.snackbarContainer,
                    duration = Duration(5000L),
                    onDismissed = CourierInstructionsInputListener(this@CourierInstructionsFragment, 4),
                )
            }
        } else {
            showSnackbar(
                message = text,
                style = SnackbarStyle.ERROR,
                container = binding.snackbarContainer,
            )
        }
    }

    override fun disableBuyout() {
        binding.buyoutContainer.isActivated = false
        binding.buyoutCheckBox.setupDisabledField {
            presenter.disabledFieldClick()
        }
    }

    override fun hideInstructionsInput() {
        binding.instructionsInputLayout.hide()
    }

    override fun setCardNumberHint(text: String) {
        binding.cardNumberInputLayout.hint = text
    }

    override fun showSpecialWarning(text: String) {
        binding.specialWarningContainer.show()
        binding.specialWarningText.text = text
    }

    override fun setCardNumberText(text: String) {
        if (binding.cardNumberEditText.text?.toString() != text) {
            binding.cardNumberEditText.setText(text)
            binding.cardNumberEditText.setSelection(text.length)
        }
    }

    override fun setAmountHint(text: String) {
        binding.moneyAmountInputLayout.hint = text
    }

    override fun hideCardNumberChangeMessage() {
        val snackbar = currentSnackbar
        // The snackbar is dismissed through the SnackbarManager registered for its activity, with
        // a MANUAL event. If no manager is registered, nothing is dismissed, but the reference is
        // still dropped below.
        if (snackbar != null && snackbar.visible) {
            SnackbarManager.managers[snackbar.activity]?.animateDismiss(snackbar, SnackbarDismissEvent.MANUAL)
        }
        currentSnackbar = null
    }

    override fun setInstructionsPlaceholder(text: String) {
        binding.instructionsInputLayout.placeholderText = text
    }

    override fun showCardNumberInput() {
        binding.cardNumberInputLayout.show()
    }

    override fun setTitle(text: String) {
        binding.titleText.text = text
    }

    override fun setCardNumberError(error: String?) {
        if (!error.isNullOrBlank()) {
            binding.cardNumberInputLayout.error = error
            binding.cardNumberInputLayout.isErrorEnabled = true
        } else {
            binding.cardNumberInputLayout.error = null
            binding.cardNumberInputLayout.isErrorEnabled = false
        }
    }

    override fun unselectTaking() {
        binding.takingCheckBox.isChecked = false
        binding.takingContainer.isActivated = false
    }

    override fun disableMoneyAmountInput() {
        // TYPE_NULL stops keyboard editing while keeping the current text. setupDisabledField then
        // greys the text and redirects touches.
        binding.moneyAmountEditText.inputType = InputType.TYPE_NULL
        binding.moneyAmountEditText.setupDisabledField {
            presenter.disabledFieldClick()
        }
    }

    override fun setAmountText(text: String) {
        // Uses the same equality guard as setCommentText, so identical text does not move the
        // cursor.
        if (binding.moneyAmountEditText.text?.toString() != text) {
            binding.moneyAmountEditText.setText(text)
            binding.moneyAmountEditText.moveCursorToEnd()
        }
    }

    override fun disableCardNumberInput() {
        binding.cardNumberEditText.inputType = InputType.TYPE_NULL
        binding.cardNumberEditText.setupDisabledField {
            presenter.disabledFieldClick()
        }
    }

    override fun showCardNumberChangeMessage(text: String, buttonText: String) {
        // Returns early when the view is gone, because the binding is unusable without it. The
        // snackbar's action button reports back through presenter.cardNumberChangeMessageOk.
        if (view == null) return
        showSnackbar(
            message = text,
            style = SnackbarStyle.SUCCESS,
            container = binding.snackbarContainer,
            action = SnackbarActionConfig(buttonText) { presenter.cardNumberChangeMessageOk() },
            onCreated = CourierInstructionsInputListener(this@CourierInstructionsFragment, 3),
        )
    }

    override fun showBuyout() {
        binding.buyoutContainer.show()
    }

    override fun disableBuyoutInsufficientBalance() {
        binding.buyoutContainer.isActivated = false
        // Works like disableBuyout, except taps go to presenter.buyoutWithInsufficientBalanceClick
        // instead of the generic disabled handler.
        binding.buyoutCheckBox.setupDisabledField {
            presenter.buyoutWithInsufficientBalanceClick()
        }
    }

    override fun hideBuyout() {
        binding.buyoutContainer.hide()
    }

    override fun hideCardNumberInput() {
        binding.cardNumberInputLayout.hide()
    }

    override fun unselectBuyout() {
        binding.buyoutCheckBox.isChecked = false
        binding.buyoutContainer.isActivated = false
    }

    override fun showTaking() {
        binding.takingContainer.show()
    }

    override fun hideSpecialWarning() {
        binding.specialWarningContainer.hide()
    }

    override fun hideTaking() {
        binding.takingContainer.hide()
    }

    override fun disableInstructionsInput() {
        binding.instructionsEditText.inputType = InputType.TYPE_NULL
        binding.instructionsEditText.setupDisabledField {
            presenter.disabledFieldClick()
        }
    }

    /**
     * Attaches every input listener once the view exists. Each listener object receives this
     * fragment and an integer argument.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.setOnClickListener(CourierInstructionsClickListener(this, 2))

        binding.bottomPanel.onPositionChangedCallback = CourierInstructionsPanelListener(this, 0) as (BottomPanel.Position, Boolean) -> Unit
        // Waits 300 ms and then runs the dispatcher callback on the main thread. Because the
        // subscription sits in disposables, destroying the view within that window cancels it.
        Single.timer(300, TimeUnit.MILLISECONDS).observeOnMainSingle().subscribe(
            CallbackDispatcher(CourierInstructionsInputListener(this,0),17)
        ).addTo(disposables)

        binding.buyoutCheckBox.setOnClickListener(CourierInstructionsClickListener(this,0))
        binding.buyoutCheckBox.setOnCheckedChangeListener(CourierInstructionsCheckedListener(this,0))
        binding.takingCheckBox.setOnClickListener(CourierInstructionsClickListener(this,1))
        binding.takingCheckBox.setOnCheckedChangeListener(CourierInstructionsCheckedListener(this,1))
        // The amount field gets a text watcher built from currencyFormatter and an input listener,
        // which is why the formatter must already be injected.
        binding.moneyAmountEditText.addTextChangedListener(AmountTextWatcher(currencyFormatter,CourierInstructionsInputListener(this,1)))
        // The comment and card number fields report edits through the onTextChangedByUser property
        // rather than a standard text watcher.
        binding.instructionsEditText.onTextChangedByUser = CourierInstructionsInputListener(this,2)
        binding.cardNumberEditText.onTextChangedByUser = CourierInstructionsInputListener(this,5)
        // The card number field additionally reports focus changes through WeightFocusListener.
        binding.cardNumberEditText.setOnFocusChangeListener(WeightFocusListener(this,2))
        binding.button.setOnClickListener(CourierInstructionsClickListener(this,3))

        // The panel asks this callback, with the panel and the current touch event, whether its
        // content can still scroll up.
        binding.bottomPanel.canChildScrollUpCallback = CourierInstructionsPanelListener(this, 1) as (BottomPanel, MotionEvent) -> Boolean
    }

    // Greys out the field and routes touches to the given handler instead of editing
    private fun TextView.setupDisabledField(onClick: () -> Unit) {
        setTextColor(getColorFromFragment(R.color.mixed_items_text_color_res_1))
        // Setting this touch listener replaces any earlier one on the view. The listener receives
        // both the click handler and the view itself.
        setOnTouchListener(CourierInstructionsTouchListener(0, onClick, this))
    }

    companion object
}
