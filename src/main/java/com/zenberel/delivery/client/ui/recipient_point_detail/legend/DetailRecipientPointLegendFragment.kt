/*
 * Shows the map legend for a recipient point. The presenter pushes marker descriptions and three
 * hint texts, and the fragment renders them into its binding. Marker items reach the list through
 * a bitmap mapper built in onCreateView, so the view has to exist before any items can appear. The
 * close button hands control back to the presenter.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.legend

import app.recycler.ListSubmitter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentRecipientPointDetailsMapLegendBinding
import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem
import com.zenberel.delivery.client.ui.orders.details.legend.items.legend.legendDelegate
import app.legend.LegendItem
import app.marker.map.MarkerBitmapFactory as MarkerViewItemMapper
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.base.utils.viewBindingOf

class DetailRecipientPointLegendFragment :
    BasePresenterFragment<DetailRecipientPointLegendPresenter>(),
    DetailRecipientPointLegendView {

    companion object {}

    /**
     * The injected factory finds the DetailRecipientPointLegendHost among the parents.
     */
    override val presenter by moxyPresenter {
        // The provider's result is cast to this presenter type, so a provider that yields another
        // type throws ClassCastException when Moxy first creates the presenter.
        presenterProvider.get() as DetailRecipientPointLegendPresenter
    }

    override fun createPresenter(): DetailRecipientPointLegendPresenter {
        // Returns the Moxy-managed instance instead of building a new one, so the base class and
        // Moxy share a single presenter.
        return presenter
    }

    private val binding by viewBindingOf(FragmentRecipientPointDetailsMapLegendBinding::inflate)

    private var viewItemMapper: MarkerViewItemMapper? = null
    private var adapter: ListSubmitter? = null

    override fun setLegendItems(viewItemList: List<MarkerViewItem>) {
        // The adapter is created and attached to the list on the first call only; later calls just
        // replace its items.
        if (adapter == null) {
            adapter = ListSubmitter(
                arrayOf(
                    legendDelegate()
                ),
                5
            )
            binding.legendItems.adapter = adapter
        }

        // Items are submitted only once onCreateView has built the mapper; before that, the call
        // leaves the list unchanged. Each marker becomes a LegendItem holding its type, its
        // description and its rendered bitmap.
        viewItemMapper?.let { mapper ->
            adapter?.items = mapper.mapMarkerItems(viewItemList).map {
                LegendItem(it.type, it.description, it.bitmap)
            }
        }
    }

    override fun setLegendHint(hint: String) {
        binding.hint.text = hint
    }

    override fun setLegendHintTitle(title: String) {
        binding.hintTitle.text = title
    }

    override fun setLegendPointsHint(hint: String) {
        binding.pointsHint.text = hint
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Rebuilt on every view creation because it needs the fragment's resources.
        viewItemMapper = MarkerViewItemMapper(resources, 0)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener { presenter.onCloseClicked() }
    }

}
