/*
 * Shows one page of the tariff details pager. The presenter pushes the title, amounts, badges,
 * icon and entry rows through the SyveViaPageView methods, and each method writes straight into
 * one view of the binding. Moxy builds the presenter from the injected presenterProvider, which
 * must be set before the presenter is first needed. The entry adapter is created on the first
 * updateList call, and each later call diffs the new rows against the rows already shown.
 */
package ru.mibetec.ui.tariff_details.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import ui.tariff_details.entries.EntryItemView
import ui.tariff_details.entries.EntryListAdapter
import ui.tariff_details.entries.ItemDiffCallback
import app.ui.base.BaseFragment
import app.order.rating.PopUpImageStore
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBindingOf
import ru.mibetec.model.tariff_details.local.SyveViaIcon
import ru.mibetec.ui.tariff_details.databinding.FragmentSyveViaPageBinding

/**
 * [BaseFragment] for a page in [ru.mibetec.ui.tariff_details.details.SyveViaFragment] view pager.
 */
internal class SyveViaPageFragment : BaseFragment(), SyveViaPageView {
    companion object;

    /**
     * Assigned after construction; reading presenter before this is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenterProvider: Provider<SyveViaPagePresenter>

    /**
     * Moxy calls this factory only when it has to create a presenter.
     */
    private val presenter: SyveViaPagePresenter by moxyPresenter { presenterProvider.get() }
    /**
     * requireArguments throws IllegalStateException when the fragment has no arguments bundle; the
     * lazy delegate delays that check until first use.
     */
    private val pageArguments by lazy { requireArguments() }
    /**
     * Public so SyveViaFragmentCallback can reach the page's list to check touches.
     */
    val binding by viewBindingOf(FragmentSyveViaPageBinding::inflate)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view comes from the binding delegate, not from inflater or container.
        return binding.root
    }

    override fun setTitle(text: String) {
        binding.titleView.text = text
    }

    override fun setSubtitle(text: String) {
        binding.subtitleView.text = text
    }

    override fun setFormTypeIcon(iconName: SyveViaIcon.Type) {
        binding.formTypeIconView.setImageResource(PopUpImageStore.getIconResId(iconName, true))
    }

    override fun indicateFormTypeIcon(visible: Boolean) {
        if (visible) {
            binding.formTypeIconIndicator.show()
            return
        }
        binding.formTypeIconIndicator.hide()
    }

    override fun setPrimaryAmountText(text: String) {
        binding.primaryAmountView.text = text
    }

    override fun showPrimaryAmount() {
        binding.primaryAmountView.show()
    }

    override fun hidePrimaryAmount() {
        binding.primaryAmountView.hide()
    }

    override fun setSecondaryAmountText(text: String) {
        binding.secondaryAmountView.text = text
    }

    override fun showSecondaryAmount() {
        binding.secondaryAmountView.show()
    }

    override fun hideSecondaryAmount() {
        binding.secondaryAmountView.hide()
    }

    override fun setPrimaryBadgeText(text: String) {
        binding.badgePrimaryView.text = text
    }

    override fun showPrimaryBadge() {
        binding.badgePrimaryView.show()
    }

    override fun hidePrimaryBadge() {
        binding.badgePrimaryView.hide()
    }

    override fun setSecondaryBadgeText(text: String) {
        binding.badgeSecondaryView.text = text
    }

    override fun showSecondaryBadge() {
        binding.badgeSecondaryView.show()
    }

    override fun hideSecondaryBadge() {
        binding.badgeSecondaryView.hide()
    }

    override fun updateList(viewItems: List<EntryItemView>) {
        with(binding.recycler) {
            // This is true only on the first call, which installs a linear layout and an empty
            // adapter so the diff starts from no items.
            if (adapter == null) {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = EntryListAdapter(emptyList())
            }
            (adapter as? EntryListAdapter)
                ?.let { entriesAdapter ->
                    val previousItems = entriesAdapter.items
                    // The adapter's list is replaced before the updates are dispatched, so rebinds
                    // read the new rows. The diff runs with move detection on; for example, a
                    // first call with three rows produces three insertions.
                    entriesAdapter.items = viewItems
                    DiffUtil.calculateDiff(ItemDiffCallback(previousItems, viewItems), true)
                        .dispatchUpdatesTo(entriesAdapter)
                }
        }
    }

}
