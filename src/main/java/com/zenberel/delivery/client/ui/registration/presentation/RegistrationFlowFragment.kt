/*
 * Acts as the container for the registration steps. A Moxy presenter drives it through
 * RegistrationView calls that set the steps text, toggle the progress bar and close the flow. Both
 * the back button and system back go to presenter.onBackButtonClicked. closeView finishes the
 * hosting RegistrationActivity with RESULT_OK and the user name, or with RESULT_CANCELED and no
 * extras.
 */
package com.zenberel.delivery.client.ui.registration.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenberel.delivery.client.R
import app.binding.RegistrationFlowFragmentBinding
import com.zenberel.delivery.client.rearrange_address_ui.AppUtilsHelper
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseFlowFragment
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBindingOf

class RegistrationFlowFragment : BaseFlowFragment<RegistrationFlowPresenter>(), RegistrationView {
    /**
     * Read lazily on first access. The phone is empty rather than null when the activity got none,
     * and the title and subtitle stay null when absent.
     */
    val phoneArgument by lazy { requireArguments().getString("initial_phone") }
    val titleArgument by lazy { requireArguments().getString("custom_title") }
    val subtitleArgument by lazy { requireArguments().getString("custom_subtitle") }
    /**
     * Moxy keeps this presenter across view recreation, so the injected provider runs only when no
     * presenter exists yet.
     */
    override val presenter by moxyPresenter { presenterProvider.get() as RegistrationFlowPresenter }
    private val binding by viewBindingOf(RegistrationFlowFragmentBinding::inflate)
    /**
     * Names the view in this fragment's layout that holds the flow's own fragments.
     */
    override val containerId = R.id.registration_flow_container


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.setOnClickListener {
            presenter.onBackButtonClicked()
        }
    }

    override fun setStepsText(text: String) {
        binding.stepsText.text = text
    }

    /**
     * Casts the host to RegistrationActivity, so hosting this fragment in any other activity
     * throws.
     */
    override fun closeView(userName: String?, isRegistrationSuccess: Boolean) {
        when {
            isRegistrationSuccess -> {
                (activity as RegistrationActivity).apply {
                    setResult(
                        Activity.RESULT_OK,
                        Intent().apply {
                            // On success userName must be non-null, or this throws before the
                            // result is set.
                            putExtra("user_name", userName!!)
                        }
                    )
                    finish()
                }
            }
            else -> {
                (activity as RegistrationActivity).apply {
                    setResult(
                        Activity.RESULT_CANCELED,
                        Intent()
                    )
                    finish()
                }
            }
        }
    }

    override fun onBackPressed(): Boolean {
        presenter.onBackButtonClicked()
        // Returning true marks back as handled, so the default back handling does not run and the
        // presenter alone decides what back does.
        return true
    }

    override fun showProgress() {
        binding.progressBar.show()
    }

    override fun hideProgress() {
        binding.progressBar.hide()
    }

    companion object {
        val FACTORY = AppUtilsHelper(7)
    }
}
