/*
 * Shows a promotion popup. The view binding inflates the layout, the presenter fills in each
 * label's text through the AlvoVikView setters, and the two buttons pass taps back to the
 * presenter. The presenter comes from presenterProvider through Moxy and must be an
 * AlvoVikPresenter, or the cast fails. The result listener is held in the scoped state, and
 * resultListener returns it unchanged.
 */
package ru.mibetec.client.ui.white_label.promotion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.ktx.moxyPresenter
import promotionbinding.AlvoVikBinding
import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.base.ui.base.ScopedStateHolder
import ru.mibetec.base.utils.viewBindingOf

class AlvoVikFragment : BasePresenterFragment<AlvoVikPresenter>(), AlvoVikView, ScopedStateHolder<(PromotionEventBase) -> Unit> {
    /**
     * onCreateView returns this binding's root, so the layout is inflated by the delegate and not
     * by the inflater argument.
     */
    val binding by viewBindingOf(AlvoVikBinding::inflate)

    companion object;

    override val presenter: AlvoVikPresenter by moxyPresenter { presenterProvider.get() as AlvoVikPresenter }

    /** The host's listener, kept in scoped state. */
    fun resultListener(): (PromotionEventBase) -> Unit = state

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Taps only call the presenter, which turns them into events for its listener.
        binding.okButton.setOnClickListener {
            presenter.okClick()
        }
        binding.noThanksButton.setOnClickListener {
            presenter.cancelClick()
        }
    }

    override fun setExampleCaption(text: String) {
        binding.exampleCaption.text = text
    }

    override fun setExampleTitle(text: String) {
        binding.exampleTitle.text = text
    }

    override fun setExampleMessage(text: String) {
        binding.exampleMessage.text = text
    }

    override fun setTitle(text: String) {
        binding.title.text = text
    }

    override fun setText(text: String) {
        binding.text.text = text
    }

    override fun setOkButtonText(text: String) {
        binding.okButton.text = text
    }

    override fun setCancelButtonText(text: String) {
        binding.noThanksButton.text = text
    }
}
