/*
 * Shows the top-up e-mail screen and forwards user actions to TopUpEmailPresenter: submit clicks
 * carry the field's current text, back clicks carry nothing, and every text change is sent as it
 * happens. The presenter in turn calls back the TopUpEmailView methods to set title and subtitle,
 * switch the round button between active, inactive and loading, and show or clear an error on the
 * e-mail field. All view access goes through the binding created in onCreateView.
 */
package ru.mibetec.client.ui.top_up.email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.ui.top_up.R
import ru.mibetec.client.ui.top_up.databinding.FragmentTopUpEmailBinding
import app.ui.TextWatcherAdapter as SimpleTextWatcher

class TopUpEmailFragment : BasePresenterFragment<TopUpEmailPresenter>(), TopUpEmailView {
    /**
     * moxyPresenter keeps one presenter across recreation. The lambda takes it from the injected
     * provider only when a new presenter is needed.
     */
    override val presenter by moxyPresenter { presenterProvider.get() as TopUpEmailPresenter }

    val binding by viewBinding(FragmentTopUpEmailBinding::inflate)

    /**
     * Returning the binding root inflates the layout through the viewBinding delegate.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The text is read at click time, so the presenter gets what is in the field at that
        // moment.
        binding.fabButton.setOnClickListener { presenter.submitClick(binding.emailInput.text.toString()) }
        binding.backButton.setOnClickListener { presenter.backClick() }
        binding.emailInput.addTextChangedListener(SimpleTextWatcher { presenter.onTextEntered(it) })
    }

    override fun setTitle(title: String) {
        binding.titleTextView.text = title
    }

    override fun setSubTitle(subTitle: String) {
        binding.subtitleTextView.text = subTitle
    }

    override fun setFabActive() {
        binding.fabImage.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.bg_fab, null))
        // Active and inactive differ only in drawable; both hide the spinner that loading shows.
        binding.fabProgressBar.isGone = true
    }

    override fun setFabInactive() {
        binding.fabImage.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.bg_fab_inactive, null))
        binding.fabProgressBar.isGone = true
    }

    override fun setFabLoading() {
        binding.fabImage.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.bg_fab_circle, null))
        binding.fabProgressBar.isVisible = true
    }

    override fun showInputError(errorText: String) {
        binding.emailInputLayout.error = errorText
    }

    override fun clearInputError() {
        binding.emailInputLayout.error = null
        // Disabling the error also removes the space the layout keeps for error text.
        binding.emailInputLayout.isErrorEnabled = false
    }

    companion object
}
