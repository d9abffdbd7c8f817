/*
 * Picks one of many completion steps across unrelated screens by an integer index, so that one
 * class can serve as the RxJava Action for all of them. A caller builds PresenterAction with the
 * object to act on and the index of the step. run then casts that object to the type the index
 * expects and calls the matching static helper, view method or property change. The pairing of
 * target and index is the only contract, and nothing checks it before run.
 */
package com.zenberel.delivery.client.login_ui.restore.person.password

import app.data.sync.PagedResource
import callbacks.CompletionCallback
import coil.decode.m_2
import com.zenberel.delivery.client.login_ui.restore.person.phone.PhonePromptPresenter
import com.zenberel.delivery.client.payment_system_ui.PaymentSystemPresenter
import com.zenberel.delivery.client.profile_ui.account_delete.DeleteAccountFlowPresenter
import com.zenberel.delivery.client.ui.client_notification_settings.ClientNotificationSettingsPresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.ZenreRixAddressPresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code.ZenreRixPromoCodePresenter
import com.zenberel.delivery.client.ui.orders.compose.confirmation.ZenreRixConfirmationFragment
import com.zenberel.delivery.client.ui.orders.compose_buyout_web.ComposeBuyoutOrderWebPresenter
import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.PaymentMethodsProfilePresenter
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone.PhonePresenter
import com.zenberel.delivery.client.ui.select_region.SelectRegionPresenter
import com.zenberel.delivery.client.ui.splash.SplashPresenter
import com.zenberel.delivery.client.ui.test_utils.list.TestUtilsListFragment
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import kotlin.jvm.internal.Ref
import ru.mibetec.base.utils.ProgressDelayController
import ru.mibetec.client.model.shared.snackbars.SnackbarStyle
import ru.mibetec.client.ui.app_report.report.AppReportPresenter
import ru.mibetec.client.ui.app_report.submit.AppReportSubmitPresenter
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingFlowPresenter
import ru.mibetec.client.ui.cloudtips.CloudTipsPresenter
import ru.mibetec.client.ui.notification_center.page.NotificationCenterPagePresenter
import ru.mibetec.client.ui.orders_list.page.recipient_point.RecipientPointsPagePresenter
import ru.mibetec.client.ui.white_label.WhiteLabelSignaturePresenter
import ru.mibetec.model.carrot.CarrotQuestInstance
import ru.mibetec.ui.chat.helpdesk.HelpDeskEddyPresenter
import snackbar.showFragmentSnackbar
import visibility.ViewVisibility

// Shared Action that runs the completion step selected by caseIndex on the given target.
class PresenterAction(
    val target: Any,
    val caseIndex: Int
) : Action {
    /**
     * Each branch casts target without a check, so an index paired with an object of another type
     * fails with ClassCastException when the Action runs, not when it is built.
     */
    override fun run() {
        // Indexes 0 to 28 each have their own branch. Every other value, negatives included, falls
        // to the else branch, which needs a HelpDeskEddyPresenter target.
        when (this.caseIndex) {
            0 -> NewPasswordPromptPresenter.notifyPasswordSet(target as NewPasswordPromptPresenter)
            // Calls the companion helper, which hands the presenter's currentPhoneText, as it
            // stands at this moment, to its coordinator's onPhoneEntered.
            1 -> PhonePromptPresenter.notifyPhoneEntered(target as PhonePromptPresenter)
            2 -> PaymentSystemPresenter.hideLoading(target as PaymentSystemPresenter)
            3 -> DeleteAccountFlowPresenter.onVerifySuccess(target as DeleteAccountFlowPresenter)
            4 -> ClientNotificationSettingsPresenter.onWhitelabelSwitchChangedFinally(target as ClientNotificationSettingsPresenter)
            5 -> ZenreRixAddressPresenter.clearAddressChangeDisposable(target as ZenreRixAddressPresenter)
            6 -> ZenreRixPromoCodePresenter.onApplyFinished(target as ZenreRixPromoCodePresenter)
            7 -> {
                val fragment = target as ZenreRixConfirmationFragment
                // Reaches into the fragment's view binding, so this branch relies on the
                // fragment's view still existing when the Action runs.
                ViewVisibility.hide(fragment.binding.loadingView)
            }
            8 -> ComposeBuyoutOrderWebPresenter.showPageLoading(target as ComposeBuyoutOrderWebPresenter)
            9 -> PaymentMethodsProfilePresenter.onCardRemoved(target as PaymentMethodsProfilePresenter)
            10 -> PhonePresenter.onVerificationCodeSent(target as PhonePresenter)
            11 -> SelectRegionPresenter.selectDefaultRegionAndProceed(target as SelectRegionPresenter)
            12 -> SplashPresenter.runInitializationFinished(target as SplashPresenter)
            13 -> {
                val fragment = target as TestUtilsListFragment
                fragment.showFragmentSnackbar("Update complete", SnackbarStyle.SUCCESS)
            }
            14 -> {
                val resource = target as PagedResource
                // Publishes a copy of the current state with five constructor arguments replaced
                // by position. The copy is taken from whatever state holds when run is called, not
                // when the Action was built.
                resource.publishState(resource.state.copy(null, false, true, null, false))
            }
            // Here target is a holder for a captured variable, and its element is read only at run
            // time. A Disposable stored there after this Action was built is therefore still
            // disposed, and a null element makes the branch do nothing.
            15 -> ((target as Ref.ObjectRef<*>).element as Disposable?)?.dispose()
            16 -> (target as ProgressDelayController).hide()
            17 -> (target as ProgressDelayController).hide()
            18 -> (target as ProgressDelayController).hide()
            19 -> (target as CompletionCallback).invoke()
            20 -> AppReportPresenter.clearSubmitting(target as AppReportPresenter)
            21 -> AppReportSubmitPresenter.notifySubmitSuccess(target as AppReportSubmitPresenter)
            22 -> BankCardBindingFlowPresenter.runBindingSuccess(target as BankCardBindingFlowPresenter)
            23 -> CloudTipsPresenter.notifyHideLoading(target as CloudTipsPresenter)
            24 -> NotificationCenterPagePresenter.clearLoadingFlag(target as NotificationCenterPagePresenter)
            25 -> RecipientPointsPagePresenter.onActionComplete(target as RecipientPointsPagePresenter)
            26 -> WhiteLabelSignaturePresenter.clearSaving(target as WhiteLabelSignaturePresenter)
            // Only clears the instance's subscription reference by assigning null; this branch
            // calls no dispose.
            27 -> (target as CarrotQuestInstance).subscription = null
            28 -> (target as m_2).invoke()
            else -> HelpDeskEddyPresenter.onSessionExpired(target as HelpDeskEddyPresenter)
        }
    }
}
