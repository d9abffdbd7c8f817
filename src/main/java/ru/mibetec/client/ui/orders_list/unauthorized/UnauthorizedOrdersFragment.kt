/*
 * Shows the orders screen to a user who is not signed in, with a title, a description, HTML
 * authorize text with clickable links, a call-to-action button and an image. The fragment only
 * renders what UnauthorizedOrdersPresenter sends through UnauthorizedOrdersView. It passes button
 * taps and link taps back to the presenter, which decides whether a link means login, register or
 * an external page.
 */
package ru.mibetec.client.ui.orders_list.unauthorized

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.base.utils.fromHtml2
import ru.mibetec.base.utils.setOnLinkClickListener
import ru.mibetec.base.utils.viewBindingOf
import ru.mibetec.client.ui.orders_list.databinding.FragmentUnauthorizedOrdersBinding
import com.zenberel.delivery.client.R

class UnauthorizedOrdersFragment :
    BasePresenterFragment<UnauthorizedOrdersPresenter>(),
    UnauthorizedOrdersView {
    companion object;

    /**
     * The provider's result is cast to UnauthorizedOrdersPresenter, so it must supply that type or
     * a ClassCastException is thrown.
     */
    override val presenter: UnauthorizedOrdersPresenter by moxyPresenter { presenterProvider.get() as UnauthorizedOrdersPresenter }

    private val binding by viewBindingOf(FragmentUnauthorizedOrdersBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Button taps go to the presenter, which forwards them to its coordinator.
        binding.ctaButton.setOnClickListener(
            View.OnClickListener { presenter.createOrderClick() },
        )
    }

    override fun setAuthorizeText(text: String) {
        binding.authorizeTextView.setText(fromHtml2(text))
        // Each link tapped in the rendered HTML is handed to presenter.linkClick as its raw
        // string.
        binding.authorizeTextView.setOnLinkClickListener { link -> presenter.linkClick(link) }
    }

    override fun openExternal(link: String) {
        // Links that are not app links open in whatever activity handles ACTION_VIEW for the
        // parsed URI.
        Intent(Intent.ACTION_VIEW, Uri.parse(link))
            .let { startActivity(it) }
    }

    override fun setTitle(text: String) {
        binding.titleView.setText(text)
    }

    override fun setDescription(text: String) {
        binding.descriptionView.setText(text)
    }

    override fun setButtonText(text: String) {
        binding.ctaButton.setText(text)
    }

    override fun setNewYearMode() {
        // In this mode only the image changes, and the texts stay as the presenter set them.
        binding.image.setImageResource(R.drawable.ic_empty_orders_repeat)
    }
}
