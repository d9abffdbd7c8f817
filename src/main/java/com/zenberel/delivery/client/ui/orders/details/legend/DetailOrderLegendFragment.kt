/*
 * Shows a map legend whose texts and marker list are pushed in by DetailOrderLegendPresenter
 * through the show methods, while the close button reports back through onCloseClicked. The
 * presenter comes from presenterProvider via moxyPresenter, and createPresenter() hands out that
 * same instance. Per-view helpers follow the view lifecycle: the marker bitmap factory is made in
 * onCreateView, and the list adapter is made on the first showLegendItems call and dropped in
 * onDestroyView. Legend items reach the list only after onCreateView has run, because the mapper
 * turns marker view items into list items.
 */
package com.zenberel.delivery.client.ui.orders.details.legend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentMapLegendBinding
import com.zenberel.delivery.client.ui.orders.details.legend.items.legend.legendDelegate
import app.marker.map.MarkerBitmapFactory
import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem
import moxy.ktx.moxyPresenter
import app.recycler.ListSubmitter
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.base.utils.viewBindingOf

class DetailOrderLegendFragment : BasePresenterFragment<DetailOrderLegendPresenter>(),
    DetailOrderLegendMvpView {

    /**
     * Built again for each view: cleared in onDestroyView and recreated by the next
     * showLegendItems call.
     */
    private var legendAdapter: ListSubmitter? = null
    /**
     * Set in onCreateView; while it is null, showLegendItems drops the items it receives.
     */
    private var legendMapper: MarkerBitmapFactory? = null

    /**
     * Created lazily by moxyPresenter from presenterProvider, whose result must be a
     * DetailOrderLegendPresenter or the cast throws.
     */
    override val presenter: DetailOrderLegendPresenter by moxyPresenter {
        presenterProvider.get() as DetailOrderLegendPresenter
    }

    /**
     * Returns the moxy-held presenter instead of building another, so code that walks fragments
     * and calls createPresenter() gets this same instance.
     */
    override fun createPresenter(): DetailOrderLegendPresenter {
        return presenter
    }

    private val binding by viewBindingOf(FragmentMapLegendBinding::inflate)

    private val fragmentArguments by lazy { requireArguments() }

    private val parentScreen by lazy { requireParentFragment() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Made before the root view is returned, so it exists before any showLegendItems call for
        // this view.
        legendMapper = MarkerBitmapFactory(resources, 0)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnClose.setOnClickListener { presenter.onCloseClicked() }
    }

    override fun onDestroyView() {
        // Dropping the adapter makes the next view attach a new one instead of keeping the one
        // bound to the destroyed list.
        legendAdapter = null
        super.onDestroyView()
    }

    override fun showLegendHint(hint: String) {
        with(binding) {
            legendHint.text = hint
        }
    }

    override fun showLegendPointsHint(hint: String) {
        with(binding) {
            legendPointsHint.text = hint
        }
    }

    override fun showLegendHintTitle(title: String) {
        binding.legendHintTitle.text = title
    }

    override fun showLegendItems(
        viewItemList: List<MarkerViewItem>
    ) {
        // The adapter is created and attached to the list on the first call for each view; later
        // calls just replace its items.
        if (legendAdapter == null) {
            legendAdapter = ListSubmitter(
                arrayOf(legendDelegate()),
                5
            )
            binding.actionList.adapter = legendAdapter
        }
        // The whole item list is replaced on each call with the mapper's conversion of the given
        // marker view items.
        legendMapper?.let {
            legendAdapter?.items = it.mapMarkerItems(viewItemList)
        }
    }

    companion object
}
