/*
 * Login screen with two pages, person and store, shown in a ViewPager2 under a pair of text-view
 * tabs. The fragment only forwards input to LoginPresenter: tab clicks, page changes, the toolbar
 * arrow and back presses. The presenter answers through the LoginView methods below, which set the
 * title and tab texts, restyle the tabs and move the pager. Tab state is decided in the presenter;
 * this class holds none of its own.
 */
package com.zenberel.delivery.client.login_ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.databinding.FragmentLoginBinding
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.base.utils.viewBindingOf

class LoginFragment : BasePresenterFragment<LoginPresenter>(), LoginView {

    companion object {
        fun newInstance() = LoginFragment()
    }

    private val binding by viewBindingOf(FragmentLoginBinding::inflate)

    /**
     * The presenter comes from the presenterProvider that the fragment's injector sets.
     */
    override val presenter: LoginPresenter by moxyPresenter { presenterProvider.get() as LoginPresenter }

    /**
     * Always returns true after handing the press to the presenter, which navigates back through
     * its router.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.navigationIcon =
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_calendar_head_arrow_left)
        binding.toolbar.setNavigationOnClickListener {
            presenter.onBackPressed()
        }
        with(binding.viewPager) {
            // Keeps up to two pages on either side of the current one created.
            offscreenPageLimit = 2
            adapter = LoginPagerAdapter(this@LoginFragment)
            (this@with).registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    // Fires for swipes and for programmatic currentItem changes. Position 0 is the
                    // person page and any other position is the store page. The presenter's
                    // page-selected methods only restyle the tabs and never set currentItem, so
                    // this callback cannot trigger itself again.
                    override fun onPageSelected(position: Int) {
                        if (position == 0) {
                            presenter.personPageSelected()
                        } else {
                            presenter.storePageSelected()
                        }
                    }
                }
            )
        }
        // A tab click makes the presenter restyle both tabs and set currentItem. When the page
        // actually changes, onPageSelected runs and applies the same styles a second time, with
        // the same result.
        binding.tabPersonTextView.setOnClickListener { presenter.personTabClick() }
        binding.tabStoreTextView.setOnClickListener { presenter.storeTabClick() }
        // Removes the tab layout's ripple; the selected state is shown by the text views' own
        // backgrounds instead.
        binding.tabLayout.tabRippleColor = null
    }

    override fun setTitle(title: String) = with(binding.toolbar) {
        this.title = title
    }

    override fun setPersonTabText(tabText: String) = with(binding.tabPersonTextView) {
        this.text = tabText
    }

    /**
     * Selected look: highlighted background, Body2 appearance and dark text. The color is set
     * after setTextAppearance because an appearance can carry its own text color, which would
     * otherwise win.
     */
    override fun selectPersonTab() = with(binding.tabPersonTextView) {
        this.setBackgroundResource(R.drawable.calendar_tab_layout_selected)
        this.setTextAppearance(R.style.MaterialTabLayout_Body2)
        this.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_text_dark))
    }

    /**
     * Mirrors selectPersonTab with no background, the disabled appearance and medium text.
     */
    override fun unselectPersonTab() = with(binding.tabPersonTextView) {
        this.background = null
        this.setTextAppearance(R.style.MaterialTabLayout_DisabledBody2)
        this.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_text_medium))
    }

    override fun selectPersonPage() {
        // Index 0 matches the person branch of onPageSelected.
        binding.viewPager.currentItem = 0
    }

    override fun setStoreTabText(tabText: String) = with(binding.tabStoreTextView) {
        this.text = tabText
    }

    override fun selectStoreTab() = with(binding.tabStoreTextView) {
        this.setBackgroundResource(R.drawable.calendar_tab_layout_selected)
        this.setTextAppearance(R.style.MaterialTabLayout_Body2)
        this.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_text_dark))
    }

    override fun unselectStoreTab() = with(binding.tabStoreTextView) {
        this.background = null
        this.setTextAppearance(R.style.MaterialTabLayout_DisabledBody2)
        this.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_text_medium))
    }

    override fun selectStorePage() {
        // Index 1 is the store page, since onPageSelected treats any non-zero position as store.
        binding.viewPager.currentItem = 1
    }
}
