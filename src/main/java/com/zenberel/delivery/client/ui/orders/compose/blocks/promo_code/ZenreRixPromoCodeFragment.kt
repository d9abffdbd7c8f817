/*
 * Shows the promo code field and its action button, and passes user input on to the presenter.
 * Edits, keyboard submit, paste and input completion go to the presenter. The presenter sends back
 * the text, error, hint and button state through the view methods. A click on the button means
 * apply or remove depending on currentButtonState. That field is set only by
 * setPromoCodeButtonState, so that method must run before the first click. Sign-up is started
 * through an activity result contract, and its completion calls back into the presenter.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code

import android.os.Bundle
import android.text.InputType
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.databinding.ZenreRixPromoCodeFragmentBinding
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import contracts.PromoCodeSignupResultContract
import javax.inject.Provider
import javax.inject.Inject
import kotlin.math.max
import app.localization.TranslationStrings
import moxy.ktx.moxyPresenter
import app.orders.LazyZenreRixBlock
import ru.mibetec.base.utils.getColorFromBinding
import ru.mibetec.base.utils.viewBindingOf

/** Promo code block. */
class ZenreRixPromoCodeFragment :
    LazyZenreRixBlock<ZenreRixBlock.PromoCode>(),
    PromoCodeView {
    /**
     * Used here only to read the two button labels whose widths size the button.
     */
    @Inject
    lateinit var strings: TranslationStrings

    /**
     * Supplies the presenter to the moxyPresenter delegate below.
     */
    @Inject
    lateinit var presenterProvider: Provider<ZenreRixPromoCodePresenter>

    private val binding by viewBindingOf(ZenreRixPromoCodeFragmentBinding::inflate)

    private val presenter by moxyPresenter { presenterProvider.get() }

    /**
     * Last state pushed by the presenter; the click handler reads it to pick apply or remove.
     */
    private lateinit var currentButtonState: PromoCodeButtonState

    // OVERRIDES

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Input layout
        with(binding.promoCodeLayout) {
            isInputLineVisible = false
        }

        // Input
        with(binding.promoCodeInput) {
            // The event is null for soft-keyboard actions and is both DOWN and UP for a hardware
            // Enter, so filtering on UP gives one apply per press; returning true consumes the
            // action.
            setOnEditorActionListener { _, _, event ->
                if (event == null || event.action == KeyEvent.ACTION_UP) {
                    presenter.onApplyPromoCodeClicked()
                }
                true
            }
            // In the presenter each edit becomes the unverified code and clears the applied one.
            onTextChangedByUser = { presenter.onPromoCodeChanged(it) }
            onTextInputComplete = { presenter.onPromoCodeInputComplete() }
            // Only paste is tracked; it marks the input type for analytics.
            onContextMenuActionListener = { menuItemId ->
                if (menuItemId == android.R.id.paste) {
                    presenter.onPromoCodePasted()
                }
            }

            tag = "promoField"
        }

        // Button width fits the longest of its labels
        val spaceIndicatorWidth = with(binding.applyButton) { paddingStart + paddingEnd }
        // Measuring both labels with the button's own paint keeps the width fixed when the label
        // switches; e.g. text widths 80 and 95 px plus 32 px padding give 127 px.
        val breakingWidth = listOf(
            strings.getString(R.string.promocode_apply_2),
            strings.getString(R.string.promocode_remove),
        ).map {
            binding.applyButton.paint.measureText(it) + spaceIndicatorWidth
        }.maxOrNull() ?: 0f

        with(binding.applyButton.layoutParams) {
            // The max keeps the width non-negative, and toInt truncates the fraction.
            width = max(breakingWidth, 0f).toInt()
        }

        with(binding.applyButton) {
            // The button either applies or removes the promo code, depending on its current state
            setOnClickListener {
                // In LOADING the button is hidden, and in INACTIVE a click does nothing.
                when (currentButtonState) {
                    PromoCodeButtonState.APPLY -> presenter.onApplyPromoCodeClicked()
                    PromoCodeButtonState.REMOVE -> presenter.onRemovePromoCodeClicked()
                    else -> Unit
                }
            }
            tag = "promoAction"
        }
    }

    // VIEW STATE

    override fun displayPromoCode(text: CharSequence) {
        binding.promoCodeInput.setPlainText(text)
    }

    override fun displayPromoCodeError(error: CharSequence?) {
        // A null or blank message counts as no error, so the error is cleared and error display
        // turned off.
        if (error.isNullOrBlank()) {
            binding.promoCodeLayout.error = null
            binding.promoCodeLayout.isErrorEnabled = false
        } else {
            binding.promoCodeLayout.error = error
            binding.promoCodeLayout.isErrorEnabled = true
        }
    }

    override fun setPromoCodeButtonState(state: PromoCodeButtonState) {
        // Stored first, because the click handler reads it to decide what a tap does.
        currentButtonState = state

        when (state) {
            PromoCodeButtonState.LOADING -> {
                // INVISIBLE keeps the button's space, so the progress bar takes its place without
                // the row shifting.
                binding.applyButton.visibility = View.INVISIBLE
                binding.progressBar.visibility = View.VISIBLE
            }
            else -> {
                binding.applyButton.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
            }
        }

        when (state) {
            PromoCodeButtonState.APPLY -> {
                binding.applyButton.text = binding.applyButton.resources.getString(R.string.promocode_apply_2)
                binding.applyButton.setTextColor(binding.getColorFromBinding(R.color.primary_text_500))
                // Undoes the LOADING lock: focusable in touch mode also makes the view focusable
                // again.
                binding.promoCodeInput.isFocusableInTouchMode = true
                // The text input type is restored only if LOADING cleared it, leaving any other
                // input type alone.
                if (binding.promoCodeInput.inputType == InputType.TYPE_NULL) {
                    binding.promoCodeInput.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                }
            }
            PromoCodeButtonState.REMOVE -> {
                binding.applyButton.text =
                    binding.applyButton.resources.getString(R.string.promocode_remove)
                binding.applyButton.setTextColor(binding.getColorFromBinding(R.color.text_300))
                // Nothing here restores focus or the input type, so after LOADING the field stays
                // non-editable in REMOVE.
                binding.promoCodeInput.clearFocus()
            }
            PromoCodeButtonState.LOADING -> {
                // Locks the field while a request runs, so the code cannot change mid-request.
                binding.promoCodeInput.isFocusable = false
                binding.promoCodeInput.inputType = InputType.TYPE_NULL
            }
            PromoCodeButtonState.INACTIVE -> {
                // Same setup as APPLY but with the dimmer text colour; the click handler ignores
                // this state.
                binding.applyButton.text = binding.applyButton.resources.getString(R.string.promocode_apply_2)
                binding.applyButton.setTextColor(binding.getColorFromBinding(R.color.text_300))
                binding.promoCodeInput.isFocusableInTouchMode = true
                if (binding.promoCodeInput.inputType == InputType.TYPE_NULL) {
                    binding.promoCodeInput.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                }
            }
        }
    }

    override fun setPromocodeHint(text: String) {
        binding.promoCodeLayout.hint = text
    }

    /**
     * Registered as a property initializer so it exists before the fragment starts; the result
     * itself is ignored, and the presenter checks login on its own.
     */
    private val resultLauncher = registerForActivityResult(PromoCodeSignupResultContract()) {
        presenter.signUpFinished()
    }

    override fun openSignUp(phone: String?, title: String?, message: String?) {
        // The contract receives phone, title and message in this order.
        resultLauncher.launch(Triple(phone, title, message))
    }

    companion object
}
