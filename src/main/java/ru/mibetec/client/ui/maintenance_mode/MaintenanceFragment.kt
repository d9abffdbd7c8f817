/*
 * Renders the maintenance screen as a Moxy view. The presenter pushes the title, body, button
 * label, optional text and image through the MaintenanceView callbacks, and the fragment only sets
 * them on the view binding and sends button taps back through presenter.actionClick. What the
 * screen shows therefore depends on the presenter calling these setters once the view is attached.
 */
package ru.mibetec.client.ui.maintenance_mode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import databinding.FragmentMaintenanceModeBinding
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.base.utils.PicassoFactory
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBindingOf
import ru.mibetec.model.maintenance_mode.UseCase

class MaintenanceFragment : BasePresenterFragment<MaintenancePresenter>(), MaintenanceView {
    companion object {
        const val ARG_USE_CASE = "user_case"
    }

    private val binding: FragmentMaintenanceModeBinding by viewBindingOf(FragmentMaintenanceModeBinding::inflate)

    /**
     * Read on first access, so the arguments must hold a UseCase under ARG_USE_CASE by then, or
     * the cast throws.
     */
    val useCase: UseCase by lazy {
        requireArguments().getSerializable(ARG_USE_CASE) as UseCase
    }

    /**
     * The instance from presenterProvider is cast to MaintenancePresenter, so the provider must
     * supply that type.
     */
    override val presenter: MaintenancePresenter by moxyPresenter {
        presenterProvider.get() as MaintenancePresenter
    }

    override fun createPresenter(): MaintenancePresenter = presenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.maintenanceScreenActionButton.setOnClickListener { presenter.actionClick() }
    }

    override fun setTitle(text: String) {
        binding.maintenanceScreenTitle.text = text
    }

    override fun setActionButtonText(text: String) {
        binding.maintenanceScreenActionButton.text = text
    }

    override fun setText(text: String) {
        binding.mainenanceScreenText.text = text
    }

    override fun loadImage(url: String) {
        // A new Picasso instance is built from the current context on each call. fit() sizes the
        // request to the image view's measured bounds before centerCrop fills them.
        PicassoFactory.createPicasso(context).apply {
            load(url)
                .fit()
                .centerCrop()
                .into(binding.maintenanceScreenImage)
        }
    }

    override fun hideOptionalText() {
        binding.optionalTextView.hide()
    }

    override fun showOptionalText() {
        binding.optionalTextView.show()
    }

    override fun setOptionalText(text: String) {
        binding.optionalTextView.text = text
    }
}
