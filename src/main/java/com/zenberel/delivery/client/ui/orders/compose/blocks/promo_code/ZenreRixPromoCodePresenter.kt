/*
 * Drives the promo code block. It turns form data and the latest order calculation into a view
 * model, and turns user actions into form changes. Typing stores the text as the unverified code
 * and clears the applied one. Apply and remove call form.applyPromoCode, and isApplyingPromoCode
 * stays true while that runs so the view shows a spinner. When remote config requires manual
 * sign-up and there is no user, apply opens sign-up first, and signUpFinished retries once a user
 * exists.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code

import app.analytics.Analytics
import auth.AuthProvider
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpZenreRixBlockPresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.ParameterErrorMapper
import ad.ZenreRixCalculation
import ad.ZenreRixData
import ad.ZenreRixSettings
import ru.mibetec.model.compose_order.local.ZenreRixForm
import app.analytics.events.PromocodeApplyTapped
import app.analytics.events.PromocodeTyped
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import app.localization.Strings
import money.format.MoneyFormatter
import ru.mibetec.base.utils.observeOnMainCompletable
import ru.mibetec.model.analytics.events.OrderFormEvents.PromocodeInputType
import ru.mibetec.model.compose_order.remote.OrderParameter
import ru.mibetec.model.order.local.PaymentDetails.Slug
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract

class ZenreRixPromoCodePresenter(
    form: ZenreRixForm,

    private val strings: Strings,
    private val currencyFormatUtils: MoneyFormatter,

    private val block: ZenreRixBlock.PromoCode,

    private val authProvider: AuthProvider,
    private val firebaseConfigProvider: FirebaseConfigProviderContract,
) : MvpZenreRixBlockPresenter<PromoCodeView, ZenreRixPromoCodeViewModel>(form) {

    /**
     * True from subscription until applyPromoCode's request ends; it forces LOADING and suppresses
     * errors in buildViewModel.
     */
    private var isApplyingPromoCode: Boolean = false

    fun onApplyPromoCodeClicked() {
        Analytics.trackEvent(PromocodeApplyTapped(form.analytics.formContext, form.analytics.promocodeInputType))
        // Without a user, apply is deferred until sign-up; signUpFinished picks it up again.
        if (firebaseConfigProvider.shouldRequireManualSignupForPromocode && !authProvider.hasUser()) {
            viewState.openSignUp(
                form.currentData.clientPhone,
                strings.getString(R.string.zenre_rix_promo_code_2),
                strings.getString(R.string.zenre_rix_promo_code_1)
            )
        } else {
            // Applies the typed text, not the previously applied code.
            applyPromoCode(form.currentData.unverifiedPromoCode)
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Counts as prefilled only if a code is already stored when the view first attaches.
        if (form.currentData.promoCode.isNullOrBlank().not()) {
            form.analytics.promocodeInputType = PromocodeInputType.PREFILLED
        }
    }

    fun onPromoCodeChanged(promoCode: String) {
        form.analytics.promocodeInputType = PromocodeInputType.TYPED
        form.changePromoCodeInput(promoCode)
        // Clearing the applied code makes isPromoCodeValid false, so the button leaves REMOVE
        // until the code is applied again.
        form.changePromoCode(null)
    }

    fun onPromoCodeInputComplete() {
        // Blank input is not reported as typed.
        if (form.currentData.unverifiedPromoCode.isNullOrBlank().not()) {
            Analytics.trackEvent(PromocodeTyped(form.analytics.formContext))
        }
    }

    fun onPromoCodePasted() {
        form.analytics.promocodeInputType = PromocodeInputType.PASTED
    }

    fun onRemovePromoCodeClicked() {
        // Applying null removes the code.
        applyPromoCode(null)
    }

    fun signUpFinished() {
        // If sign-up closes without a logged-in user, nothing is applied.
        if (authProvider.hasUser()) {
            applyPromoCode(form.currentData.unverifiedPromoCode)
        }
    }

    override fun buildViewModel(
        settings: ZenreRixSettings,
        data: ZenreRixData,
        calculation: ZenreRixCalculation?,
    ): ZenreRixPromoCodeViewModel {
        // The field shows the unverified input, empty when there is none.
        val promoCode = data.unverifiedPromoCode.orEmpty()
        // Valid only when the stored code matches the calculation's applied code, ignoring case;
        // "save10" against "SAVE10" is valid, and a null calculation is never valid.
        val isPromoCodeValid = data.promoCode != null &&
            data.promoCode.equals(calculation?.order?.appliedPromocode, ignoreCase = true)

        // Discount amount taken from the calculated payment details
        val paymentDetailsText = data.promoCode?.let {
            calculation?.order?.paymentDetails?.firstOrNull {
                it.slug == Slug.PROMO_CODE_DISCOUNT_AMOUNT
            }?.money?.let {
                "- " + currencyFormatUtils.formatMoney(it)
            }
        }.orEmpty()

        // No error while applying or without a code. With a calculation, the promo parameter error
        // codes are mapped and joined by ", ", and an empty list gives null. The second branch
        // runs only when the calculation is null, where validity is always false, so it shows the
        // generic failure.
        val promoCodeResolvingError =
            if (data.promoCode != null && isApplyingPromoCode.not() && calculation != null) {
                calculation.findParameterError(OrderParameter.PROMO_CODE)?.rawCodes?.takeIf {
                    it.isNotEmpty()
                }?.joinToString(separator = ", ", transform = ParameterErrorMapper(strings, 0))
            } else if (data.promoCode != null && isApplyingPromoCode.not() && isPromoCodeValid.not()) {
                strings.getString(R.string.orders_list_flow_fail_message_1)
            } else {
                null
            }

        // Order matters: loading overrides all, an applied code allows removal, and a calculation
        // error still allows a retry. Otherwise text with no error allows apply, and anything
        // else, such as empty input, is inactive.
        val buttonState = if (isApplyingPromoCode) {
            PromoCodeButtonState.LOADING
        } else if (isPromoCodeValid) {
            PromoCodeButtonState.REMOVE
        } else if (promoCodeResolvingError != null && calculation != null) {
            PromoCodeButtonState.APPLY
        } else if (promoCodeResolvingError == null && promoCode.isNotEmpty()) {
            PromoCodeButtonState.APPLY
        } else {
            PromoCodeButtonState.INACTIVE
        }

        return ZenreRixPromoCodeViewModel(
            promoCode = promoCode,
            promoCodeHint = strings.getString(R.string.zenre_rix_promo_code_promo_code_hint),
            promoCodeError = promoCodeResolvingError,
            discount = paymentDetailsText,
            isPromoCodeApplied = isPromoCodeValid,
            buttonState = buttonState
        )
    }

    /**
     * The hint is set before the text, and the button state last.
     */
    override fun refreshView(viewModel: ZenreRixPromoCodeViewModel) {
        viewState.setPromocodeHint(viewModel.promoCodeHint)
        viewState.displayPromoCode(viewModel.promoCode)
        viewState.displayPromoCodeError(viewModel.promoCodeError)
        viewState.setPromoCodeButtonState(viewModel.buttonState)
    }

    private fun applyPromoCode(promoCode: String?) {
        // The flag is set on subscribe and cleared on both success and error, so a failed request
        // also ends the spinner; the subscription is disposed with the presenter.
        form.applyPromoCode(promoCode).observeOnMainCompletable()
            .doOnSubscribe {
                isApplyingPromoCode = true
                rebuildViewModel()
            }
            .subscribe(
                Action {
                    isApplyingPromoCode = false
                    rebuildViewModel()
                },
                Consumer<Throwable> {
                    isApplyingPromoCode = false
                    rebuildViewModel()
                }
            )
            .disposeOnDestroy()
    }
}
