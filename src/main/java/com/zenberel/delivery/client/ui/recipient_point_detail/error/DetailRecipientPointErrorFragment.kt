/*
 * Shows the recipient point error screen as a passive view: the presenter pushes the message and
 * the retry label through setErrorMessage and setRetryButtonText, and the fragment sends back and
 * retry taps to it. The presenter comes from presenterProvider through moxyPresenter and is cast
 * to its concrete type. Listeners are attached in onViewCreated, once the bound view exists.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.zenberel.delivery.client.databinding.FragmentRecipientPointDetailsErrorBinding
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.base.utils.viewBindingOf

internal class DetailRecipientPointErrorFragment : BasePresenterFragment<DetailRecipientPointErrorPresenter>(),
    ErrorMvpView {

    override val presenter by moxyPresenter {
        presenterProvider.get() as DetailRecipientPointErrorPresenter
    }

    private val binding by viewBindingOf(FragmentRecipientPointDetailsErrorBinding::inflate)

    /**
     * Read from the arguments only on first access; the cast is nullable, so a missing KEY_ERROR
     * gives null.
     */
    val errorLazy = lazy {
        requireArguments().getSerializable(KEY_ERROR) as DetailRecipientPointError?
    }

    override fun setErrorMessage(message: String) {
        binding.textView.text = message
    }

    override fun setRetryButtonText(text: String) {
        binding.button.text = text
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            imageButton.setOnClickListener { presenter.onBackButtonPressed() }
            button.setOnClickListener { presenter.onRetryPressed() }
        }
    }

    companion object {
        private const val KEY_ERROR = "KEY_ERROR"
        /**
         * Kotlin enums are Serializable, so bundleOf stores the error as a Serializable under
         * KEY_ERROR.
         */
        fun newInstance(error: DetailRecipientPointError) =
            DetailRecipientPointErrorFragment().apply {
                arguments = bundleOf(KEY_ERROR to error)
            }
    }
}
