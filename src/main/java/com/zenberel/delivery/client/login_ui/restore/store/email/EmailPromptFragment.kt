/*
 * Shows an email entry screen and forwards each user action to its Moxy presenter, which drives
 * the screen back through the EmailPromptView setters. Toolbar back, user text edits and the
 * submit button each call one presenter method, and the presenter answers with title, subtitle,
 * hint, submit-state and loading calls. The view binding is inflated from the layout and returned
 * as the fragment's root view. A string callback can be kept in the scoped state and read back
 * typed as (String) -> Unit.
 */
package com.zenberel.delivery.client.login_ui.restore.store.email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.login_ui.person.PresenterProviderFunction

import databinding.FragmentEmailPromptBinding

import moxy.ktx.moxyPresenter

import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.base.ui.base.ScopedStateHolder
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.setFocused
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBindingOf

class EmailPromptFragment :
    BasePresenterFragment<EmailPromptPresenter>(),
    EmailPromptView,
    ScopedStateHolder<Function1<*, *>> {

    /**
     * moxyPresenter calls this factory to build the presenter; the cast only makes the provider
     * function usable as a factory of this presenter type.
     */
    @Suppress("UNCHECKED_CAST")
    override val presenter: EmailPromptPresenter by moxyPresenter(
        factory = PresenterProviderFunction(this, 5) as () -> EmailPromptPresenter
    )

    val binding: FragmentEmailPromptBinding by viewBindingOf(FragmentEmailPromptBinding::inflate)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_toolbar_back)
        binding.toolbar.setNavigationOnClickListener {
            presenter.onBackPressed()
        }

        // Each user edit passes the whole current text, so the presenter re-checks the full
        // address every time rather than tracking changes.
        binding.emailEditText.onTextChangedByUser = {
            presenter.emailTextChanged(it)
        }

        binding.emailEditText.setFocused()

        binding.flatSubmit.setOnClickListener {
            presenter.submitClick()
        }
    }

    override fun setTitle(text: String) {
        binding.titleTextView.text = text
    }

    override fun setSubtitle(text: String) {
        binding.subtitleTextView.text = text
    }

    override fun setEmailHint(text: String) {
        binding.emailEditText.hint = text
    }

    override fun setSubmitActive() {
        binding.flatSubmit.setBackgroundResource(R.drawable.bg_submit_button_active)
    }

    override fun setSubmitInactive() {
        binding.flatSubmit.setBackgroundResource(R.drawable.bg_submit_button_inactive)
    }

    /**
     * The icon and the progress bar are switched together, so only one of them shows at a time;
     * hideLoading reverses the swap.
     */
    override fun showLoading() {
        binding.fabImageView.hide()
        binding.fabProgressBar.show()
    }

    override fun hideLoading() {
        binding.fabImageView.show()
        binding.fabProgressBar.hide()
    }

    /** Kept in the scope store, so the callback outlives recreation of this fragment. */
    fun setEmailSelectedCallback(callback: Function1<*, *>) = putState(callback)

    /**
     * The cast only checks that the state is a Function1, so callers must have stored a function
     * that takes a String.
     */
    @Suppress("UNCHECKED_CAST")
    fun emailSelectedCallback(): (String) -> Unit = state as (String) -> Unit

    companion object
}
