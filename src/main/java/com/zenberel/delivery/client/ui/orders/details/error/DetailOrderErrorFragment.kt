/*
 * Shows the order-details error screen. The view comes from view binding, and the close and retry
 * buttons forward their clicks to a Moxy presenter. The presenter then pushes the message and the
 * button text back through the DetailOrderErrorMvpView methods. The presenter is taken from
 * presenterProvider, and the error it receives is read through errorLazy.
 */
package com.zenberel.delivery.client.ui.orders.details.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenberel.delivery.client.databinding.FragmentOrderDetailsErrorBinding
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.base.utils.viewBinding

internal class DetailOrderErrorFragment :
    BasePresenterFragment<DetailOrderErrorPresenter>(),
    DetailOrderErrorMvpView {
    override val presenter: DetailOrderErrorPresenter by moxyPresenter {
        // The cast throws ClassCastException if the provider returns any other presenter type.
        presenterProvider.get() as DetailOrderErrorPresenter
    }

    private val binding by viewBinding(FragmentOrderDetailsErrorBinding::inflate)

    /**
     * The error shown, from the ordinal in the arguments; the presenter's factory reads it.
     */
    val errorLazy = lazy(DetailOrderErrorProvider(this, 1) as () -> Any?)

    companion object;

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The listeners only forward the click, so the presenter alone decides what close and
        // retry do.
        binding.closeButton.setOnClickListener {
            presenter.onBackButtonPressed()
        }
        binding.actionButton.setOnClickListener {
            presenter.onRetryPressed()
        }
    }

    /**
     * Both setters write straight into the bound views. The presenter calls them from
     * onFirstViewAttach.
     */
    override fun setErrorMessage(message: String) {
        binding.titleText.text = message
    }

    override fun setRetryButtonText(text: String) {
        binding.actionButton.text = text
    }
}
