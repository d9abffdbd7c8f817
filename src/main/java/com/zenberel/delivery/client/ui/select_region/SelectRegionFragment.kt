/*
 * Shows the region list as the passive view of SelectRegionPresenter. Region taps, the toolbar
 * back button and system back presses are all forwarded to the presenter. The view methods
 * implemented here let it set the title, fill or refresh the list, show errors, open onboarding or
 * finish the activity. Two flags arrive as fragment arguments from newInstance, and blocking back
 * navigation hides the back button and shifts the title. The adapter exists only between
 * onViewCreated and onDestroyView.
 */
package com.zenberel.delivery.client.ui.select_region

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import app.buildinfo.BuildConfig
import app.ui.list.MixedItemsAdapter
import snackbar.showFragmentSnackbar
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.databinding.SelectRegionFragmentBinding
import com.zenberel.delivery.client.ui.onboarding.OnBoardingActivity
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.base.utils.dpToPxFromFragment
import ru.mibetec.base.utils.viewBindingOf
import ru.mibetec.client.model.shared.snackbars.SnackbarStyle

class SelectRegionFragment : BasePresenterFragment<SelectRegionPresenter>(),
    SelectRegionView {

    /**
     * The adapter is cleared in onDestroyView so it does not outlive the view. The later calls
     * that use !! throw if they run outside that window.
     */
    private var adapter: MixedItemsAdapter? = null

    /**
     * requireArguments throws if the fragment has no arguments, so instances should come from
     * newInstance.
     */
    val shouldBlockNavigationBack: Boolean
            by lazy { requireArguments().getBoolean(KEY_SHOULD_BLOCK_NAVIGATION_BACK) }

    val shouldSkipOnboarding: Boolean
            by lazy { requireArguments().getBoolean(KEY_SHOULD_SKIP_ONBOARDING) }

    private val binding by viewBindingOf(SelectRegionFragmentBinding::inflate)

    override val presenter: SelectRegionPresenter by moxyPresenter { presenterProvider.get() as SelectRegionPresenter }

    override fun createPresenter() = presenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each click on a list item reaches the presenter as a RegionViewModel.
        adapter = MixedItemsAdapter({ region: RegionViewModel -> presenter.onRegionClicked(region) }, 6)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Without an item animator, notifyItemChanged redraws the row in place with no change
        // animation.
        binding.recyclerView.itemAnimator = null
        binding.backButton.setOnClickListener { presenter.onBackButtonClicked() }
        // When back is blocked, the button is gone from the layout and the title gets a 16 dp left
        // margin instead of 0.
        binding.backButton.isGone = shouldBlockNavigationBack
        binding.titleTextView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            setMargins(if (shouldBlockNavigationBack) dpToPxFromFragment(16) else 0, 0, 0, 0)
        }

        // Отладочное меню доступно только в отладочных и тестовых сборках
        if (BuildConfig.isDebugBuild() || BuildConfig.isTestBuild()) {
            binding.toolbarPlus.inflateMenu(R.menu.region_menu)
            binding.toolbarPlus.setOnMenuItemClickListener {
                if (it.itemId == R.id.action_region_menu_error) {
                    presenter.onForceShowErrorButtonClicked()
                } else if (it.itemId == R.id.action_region_menu_loader) {
                    presenter.onForceShowLoaderButtonClicked()
                }
                true
            }
        }
    }

    override fun setTitle(text: String) {
        binding.titleTextView.text = text
    }

    /**
     * This sets visibility to visible or invisible. A call with true therefore also replaces the
     * gone state set in onViewCreated.
     */
    override fun setBackButtonState(isVisible: Boolean) {
        binding.backButton.isInvisible = !isVisible
    }

    /**
     * The elements are passed to submitList as they are, and only the element type is cast.
     */
    override fun displayRegions(regions: List<*>) {
        @Suppress("UNCHECKED_CAST")
        adapter!!.submitList(regions as List<Any>)
    }

    override fun showErrorMessage(text: String) {
        showFragmentSnackbar(text, SnackbarStyle.ERROR)
    }

    override fun updateListItem(position: Int) {
        adapter!!.notifyItemChanged(position)
    }

    /**
     * The back press is always consumed, which leaves the outcome to the presenter.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackButtonClicked()
        return true
    }

    /**
     * Onboarding is started from the host activity, and this screen is not finished here.
     */
    override fun showRegularOnboarding() {
        val context = requireActivity()
        context.startActivity(Intent(context, OnBoardingActivity::class.java))
    }

    override fun exit() {
        requireActivity().finish()
    }

    companion object {

        private const val KEY_SHOULD_BLOCK_NAVIGATION_BACK = "should_block_navigation_back"
        private const val KEY_SHOULD_SKIP_ONBOARDING = "should_skip_onboarding"

        /**
         * Both flags are stored in the argument bundle, so they survive recreation and are read
         * lazily by the properties above.
         */
        fun newInstance(shouldBlockNavigationBack: Boolean, shouldSkipOnboarding: Boolean) =
            SelectRegionFragment().apply {
                arguments = bundleOf(
                    KEY_SHOULD_BLOCK_NAVIGATION_BACK to shouldBlockNavigationBack,
                    KEY_SHOULD_SKIP_ONBOARDING to shouldSkipOnboarding
                )
            }
    }
}
