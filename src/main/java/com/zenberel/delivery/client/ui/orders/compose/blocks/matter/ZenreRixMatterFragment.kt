/*
 * Shows the matter block of the order form: a text field, a row of tappable suggestions, an error
 * line and a field hint. ZenreRixMatterPresenter sets each of these through the view interface.
 * User typing, input completion and suggestion taps flow the other way as presenter calls. Field
 * listeners are attached in onViewCreated, after onCreateView has returned the binding root. The
 * presenter is created from the injected provider on first use.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.matter

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.databinding.ZenreRixMatterFragmentBinding
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import javax.inject.Provider
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import app.orders.LazyZenreRixBlock
import ru.mibetec.base.utils.dpToPx
import ru.mibetec.base.utils.setTextOrHide
import ru.mibetec.base.utils.viewBindingOf

class ZenreRixMatterFragment :
    LazyZenreRixBlock<ZenreRixBlock.Matter>(),
    ZenreRixMatterView {

    @Inject
    lateinit var presenterFactory: Provider<ZenreRixMatterPresenter>

    val presenter: ZenreRixMatterPresenter by moxyPresenter { presenterFactory.get() }

    private val binding by viewBindingOf(ZenreRixMatterFragmentBinding::inflate)

    override fun displaySuggestions(suggestions: List<String>) {
        // Clears old suggestion views first, so each call shows exactly the given list; an empty
        // list just empties the row.
        binding.suggestionContainerLinearLayout.removeAllViews()

        // Each item is inflated against the container without attaching, so its XML layout
        // parameters apply; it is added explicitly at the end of the loop.
        suggestions.forEachIndexed { index, suggestion ->
            val view = LayoutInflater
                .from(requireContext())
                .inflate(
                    R.layout.item_compose_order_item_suggestion,
                    binding.suggestionContainerLinearLayout,
                    false
                ) as TextView

            view.text = suggestion
            // The presenter receives the position and the text.
            view.setOnClickListener {
                presenter.onSuggestionClicked(index, suggestion)
            }

            // Only the first suggestion gets replacement params, with a 16 dp left and an 8 dp
            // right margin; later items keep their inflated params.
            if (index == 0) {
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.setMargins(requireContext().dpToPx(16), 0, requireContext().dpToPx(8), 0)
                view.layoutParams = layoutParams
            }

            binding.suggestionContainerLinearLayout.addView(view)
        }
    }

    override fun displayMatterError(error: CharSequence?) {
        binding.errorView.setTextOrHide(error)
    }

    override fun setMatterHint(text: String) {
        // The hint is set on the wrapping matterLayout rather than on the text field itself.
        binding.matterLayout.hint = text
    }

    override fun displayMatter(matter: CharSequence) {
        binding.matterText.setPlainText(matter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pairs a Done keyboard action with a plain text input class set through setRawInputType.
        binding.matterText.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.matterText.setRawInputType(InputType.TYPE_CLASS_TEXT)

        binding.matterText.onTextChangedByUser = { text -> presenter.onMatterChanged(text) }
        // The completion callback discards its text argument; the presenter receives the text
        // through onMatterChanged and only the event here.
        binding.matterText.onTextInputComplete = { text -> presenter.onMatterInputComplete() }
        binding.matterText.tag = "matter"
    }

    companion object {

        fun newInstance() = ZenreRixMatterFragment()
    }
}
