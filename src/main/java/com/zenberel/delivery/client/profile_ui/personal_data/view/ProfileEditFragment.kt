/*
 * Hosts the profile editing screen as a Compose view and turns events from ProfileEditViewModel
 * into UI actions. The injected phone transformation is handed to ProfileEditScreen together with
 * the view model. Events can show an alert or a snackbar, open the password restore flow for a
 * phone number, close the screen, or move to account deletion.
 */
package com.zenberel.delivery.client.profile_ui.personal_data.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenberel.delivery.client.login_ui.restore.person.RestorePersonPasswordFlowFragment
import com.zenberel.delivery.client.profile_ui.account_delete.DeleteAccountActivity
import com.zenberel.delivery.client.profile_ui.personal_data.viewmodel.ConfirmEvent
import com.zenberel.delivery.client.profile_ui.personal_data.viewmodel.DismissEvent
import com.zenberel.delivery.client.profile_ui.personal_data.viewmodel.NavigateRestorePassword
import com.zenberel.delivery.client.profile_ui.personal_data.viewmodel.PersonalDataEvent
import com.zenberel.delivery.client.profile_ui.personal_data.viewmodel.ProfileEditViewModel
import com.zenberel.delivery.client.profile_ui.personal_data.viewmodel.ShowAlertMessage
import com.zenberel.delivery.client.profile_ui.personal_data.viewmodel.ShowErrorMessage
import com.zenberel.delivery.client.profile_ui.personal_data.viewmodel.ShowSuccessMessage
import ru.mibetec.base.ui.alerts.alert as showAlertMessage
import javax.inject.Inject
import ru.mibetec.base.ui.alerts.AlertStyle
import ru.mibetec.base.ui.base.BaseMvvmFragment
import ru.mibetec.base.ui.base.FragmentNavigator as Router
import ru.mibetec.client.model.shared.snackbars.SnackbarStyle
import app.util.showSnackbar

class ProfileEditFragment : BaseMvvmFragment<ProfileEditViewModel, PersonalDataEvent>() {

    /**
     * This is set by injection and must be ready before onCreateView, which reads it.
     */
    @Inject
    lateinit var phoneTransformation: PhoneNumberVisualTransformation

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return createComposeView {
            ProfileEditScreen(
                viewModel = viewModel,
                phoneTransformation = phoneTransformation
            )
        }
    }

    /**
     * Each event is handled on its own. No event carries any state to the next one.
     */
    override fun onViewModelReady(event: PersonalDataEvent) {
        when (event) {
            is ShowAlertMessage -> showAlertMessage(event.message, AlertStyle.BOTTOM_SHEET_DIALOG)
            is ShowErrorMessage -> showSnackbar(event.text, SnackbarStyle.ERROR)
            is ShowSuccessMessage -> showSnackbar(event.text, SnackbarStyle.SUCCESS)
            is NavigateRestorePassword -> {
                // The host activity must implement FragmentNavigator. If it does not, the cast
                // throws.
                val router = requireActivity() as Router
                val fragment = RestorePersonPasswordFlowFragment()
                // The restore flow receives the phone from the event under the key "phone".
                fragment.arguments = Bundle().apply { putString("phone", event.phone) }
                // When the flow completes, a back press goes back to the previous screen.
                fragment.setOnComplete { requireActivity().onBackPressedDispatcher.onBackPressed() }
                router.navigateTo(fragment, "restore")
            }
            is DismissEvent -> requireActivity().onBackPressedDispatcher.onBackPressed()
            is ConfirmEvent -> {
                val context = requireContext()
                context.startActivity(Intent(context, DeleteAccountActivity::class.java))
                // The editing activity finishes once deletion starts, so it does not stay in the
                // back stack.
                requireActivity().finish()
            }
        }
    }
}
