/*
 * Shows the closing screen of the onboarding survey. The presenter pushes the title, description
 * and button text through the view methods, which write them into the inflated binding. Taps on
 * the continue and back buttons, and the system back press, are handed straight to the presenter.
 * The on-screen back button and the system back press both end in presenter.onBackPressed.
 */
package ru.mibetec.client.ui.onboarding_survey.outro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.ui.onboarding_survey.databinding.OnboardingOutroFragmentBinding

class OnboardingOutroFragment : BaseMoxyFragment<OnboardingOutroPresenter>(), OnboardingOutroView {

    companion object Factory {
        fun newInstance(): OnboardingOutroFragment {
            val fragment = OnboardingOutroFragment()
            // An empty Bundle is set as the arguments because the screen takes no parameters.
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override val presenter: OnboardingOutroPresenter by moxyPresenter { presenterProvider.get() }

    val binding: OnboardingOutroFragmentBinding by viewBinding(OnboardingOutroFragmentBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflater and container go unused; the viewBinding delegate inflates the layout from
        // OnboardingOutroFragmentBinding::inflate, and its root is returned.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.continueButton.setOnClickListener(::onContinueClicked)
        binding.backButton.setOnClickListener(::onBackClicked)
    }

    private fun onContinueClicked(view: View) {
        presenter.onContinueClicked()
    }

    private fun onBackClicked(view: View) {
        presenter.onBackPressed()
    }

    override fun showTitle(title: String) {
        binding.titleView.text = title
    }

    override fun showDescription(description: String) {
        binding.descriptionView.text = description
    }

    override fun showContinueButtonText(buttonText: String) {
        binding.continueButton.text = buttonText
    }

    /**
     * The press goes to the presenter, and true is returned whatever the presenter does with it.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }
}
