/*
 * Shows the order form types as a list and forwards what the presenter asks for to the screen: it
 * renders the view model, scrolls to a position, and opens the details or message dialogs. The
 * Moxy presenter is built from the injected provider and calls back through the
 * ZenreRixFormTypeMvpView methods. The adapter is attached in onViewCreated. The layout manager is
 * chosen only on the first displayViewModel call, from the item count at that moment. Each render
 * also shows or hides the selected type's HTML description, with its links kept clickable.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type

import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.zenberel.delivery.client.databinding.ZenreRixFormTypeFragmentBinding
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.dialog.OneDeliveryAddressMessageFragment
import javax.inject.Provider
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import app.orders.LazyZenreRixBlock
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.utils.SpaceItemDecoration
import ru.mibetec.base.utils.SpaceItemDecorator
import ru.mibetec.base.utils.dpToPxFromFragment
import ru.mibetec.base.utils.fromHtml2
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBindingOf
import ru.mibetec.ui.tariff_details.details.SyveViaFragment
import ru.mibetec.ui.tariff_details.details.SyveViaListener

class ZenreRixFormTypeFragment : LazyZenreRixBlock<ZenreRixBlock.FormType>(),
    ZenreRixFormTypeMvpView, SyveViaListener {

    /**
     * The Moxy delegate builds the presenter from presenterProvider, so injection must finish
     * before the delegate first asks for a presenter.
     */
    val presenter: ZenreRixFormTypePresenter by moxyPresenter { presenterProvider.get() }

    @Inject
    lateinit var presenterProvider: Provider<ZenreRixFormTypePresenter>

    private val binding by viewBindingOf(ZenreRixFormTypeFragmentBinding::inflate)
    /**
     * One adapter instance lives as long as the fragment and is handed to the RecyclerView each
     * time a view is created, so item state survives view recreation.
     */
    private val formTypeAdapter = FormTypeAdapter(
        FormTypeClickAction(this, 0),
        FormTypeClickAction(this, 1),
        FormTypeClickAction(this, 2)
    )

    /**
     * Passes form types to the details dialog as their label strings, not as objects, so the
     * dialog gets plain Bundle values under the keys written here.
     */
    override fun showSyveVia(selectedFormType: OrderFormType, availableFormTypes: List<OrderFormType>, showSelectButton: Boolean) {
        val details = SyveViaFragment()
        val arguments = Bundle()
        arguments.putString("selectedFormType", selectedFormType.label)
        arguments.putStringArrayList("availableFormTypes", ArrayList(availableFormTypes.map { it.label }))
        arguments.putBoolean("showSelectButtonKey", showSelectButton)
        details.arguments = arguments
        // Shown on childFragmentManager, so the dialog belongs to this fragment and its result can
        // reach this fragment as the SyveViaListener.
        details.show(childFragmentManager, "SyveViaFragment")
    }

    override fun focusPosition(position: Int) {
        binding.recyclerView.smoothScrollToPosition(position)
    }

    override fun showOneDeliveryAddressMessage() {
        val message = OneDeliveryAddressMessageFragment()
        message.show(childFragmentManager, "OneDeliveryAddressMessageFragment")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.recyclerView) {
            adapter = formTypeAdapter
        }
    }

    override fun displayViewModel(viewModel: ZenreRixFormTypeViewModel) {
        // The layout is set up only while no layout manager exists, so later view models with a
        // different item count keep the first layout and add no extra decorations.
        if (binding.recyclerView.layoutManager == null) {
            val spaceBetweenItemsPx = dpToPxFromFragment(8)
            // With two items or fewer the items share a two-column grid. With three or more they
            // form a horizontal strip that snaps to an item and adds an 8 dp left gap before each
            // item after the first.
            if (viewModel.items.size <= 2) {
                binding.recyclerView.layoutManager =
                    GridLayoutManager(requireContext(), 2)

                binding.recyclerView.addItemDecoration(FormTypeItemDecoration(spaceBetweenItemsPx))
            } else {
                binding.recyclerView.layoutManager = LinearLayoutManager(
                    requireContext(),
                    RecyclerView.HORIZONTAL,
                    false
                )
                val itemDecoration = SpaceItemDecoration(
                    side = SpaceItemDecorator.Side.LEFT,
                    spaceBetweenItemsPx
                )
                // Position 0 gets no left gap, so the first card sits flush with the list's start.
                itemDecoration.excludedPositions = setOf(0)
                binding.recyclerView.addItemDecoration(itemDecoration)
                LinearSnapHelper().attachToRecyclerView(binding.recyclerView)
            }
        }

        // The adapter swaps its items and dispatches the diff from the old list itself.
        formTypeAdapter.setItems(viewModel.items)

        // At least one item must be selected; first throws if none is.
        val selectedItem = viewModel.items.first { it.isSelected }
        val selectedTypeDescription = selectedItem.description
        if (selectedTypeDescription != null) {
            with(binding.timingDescription) {
                show()
                // Without LinkMovementMethod, links in the description would draw but not respond
                // to taps.
                movementMethod = LinkMovementMethod.getInstance()
                text = selectedTypeDescription.fromHtml2()

                // Copies the displayed text together with its spans into a SpannableString, so new
                // spans can be laid over each link's range.
                val strBuilder = SpannableString(text)
                val urls: Array<URLSpan> = strBuilder.getSpans(0, strBuilder.length, URLSpan::class.java)

                for (span in urls) {
                    val url = span.url
                    // Keeps the link clickable but draws it without an underline
                    strBuilder.setSpan(
                        object : URLSpan(url) {
                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.isUnderlineText = false
                            }
                        },
                        strBuilder.getSpanStart(span),
                        strBuilder.getSpanEnd(span),
                        0
                    )
                }

                // The copy is assigned back, because spans added to it do not change the text the
                // TextView already holds.
                text = strBuilder
            }
        } else {
            // With no description on the selected item, the text view is hidden rather than left
            // showing the previous item's text.
            binding.timingDescription.hide()
        }
    }

    companion object

}
