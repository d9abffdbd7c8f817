/*
 * Shows the notification center as a Moxy view, and its presenter changes the screen by calling
 * the NotificationCenterView methods below. onViewCreated styles the toolbar, tabs and title and
 * attaches the pager listeners. initPages builds the pager and links the tab strip to it, and the
 * tab methods then restyle each tab's custom view through ItemBinding. A drag callback on the app
 * bar's behaviour pins the title expanded, and clearing that callback releases it.
 */
package ru.mibetec.client.ui.notification_center

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.ui.base.BaseFragment
import app.tips.CallbackAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zenberel.delivery.client.payment_system_ui.MultiUseHelper
import com.zenberel.delivery.client.payment_system_ui.showNotificationDetails
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.ClickDispatcher
import moxy.ktx.moxyPresenter
import pager.PageChangeCallback
import javax.inject.Provider
import ru.mibetec.base.utils.SwipeTouchListener
import ru.mibetec.base.utils.ViewUtils
import ru.mibetec.base.utils.getRecyclerView
import ru.mibetec.base.utils.viewBindingOf
import ru.mibetec.client.ui.notification_center.databinding.FragmentNotificationCenterBinding
import bindings.ItemBinding

class NotificationCenterFragment : BaseFragment(), NotificationCenterView {

    companion object;

    /**
     * The provider is untyped, and the presenter delegate casts its result to
     * NotificationCenterPresenter, so a provider of another type fails with ClassCastException
     * when the presenter is first created.
     */
    lateinit var presenterProvider: Provider<*>

    /**
     * presenterProvider is lateinit and must be assigned before presenter is first read, otherwise
     * UninitializedPropertyAccessException is thrown.
     */
    val presenter: NotificationCenterPresenter by moxyPresenter { presenterProvider.get() as NotificationCenterPresenter }

    val binding by viewBindingOf(FragmentNotificationCenterBinding::inflate)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ds_ic_24_back)
        binding.toolbar.setNavigationOnClickListener(ClickDispatcher(this, 22))
        // Opts this fragment into the host's options menu callbacks.
        setHasOptionsMenu(true)
        binding.viewPager.registerOnPageChangeCallback(
            PageChangeCallback(this, 3)
        )
        // The same listener receives both touch and scroll events of the pager's list
        val recyclerView = binding.viewPager.getRecyclerView()
        val touchListener = SwipeTouchListener()
        recyclerView.addOnItemTouchListener(touchListener)
        recyclerView.addOnScrollListener(touchListener)
        // Both title states get the same typeface. It is set after the collapsed text appearance
        // so that a font from that style does not replace it.
        val typeface = ResourcesCompat.getFont(requireContext(), R.font.dositheequalzhr)
        binding.collapsingToolbar.setExpandedTitleTypeface(typeface)
        binding.collapsingToolbar.setCollapsedTitleTextAppearance(R.style.TextButton)
        binding.collapsingToolbar.setCollapsedTitleTypeface(typeface)
        // A null ripple color turns off the touch ripple on the tabs.
        binding.tabs.setTabRippleColor(null)
    }

    override fun initPages(filteredInitially: Boolean) {
        // The adapter must be set before the mediator is attached, because
        // TabLayoutMediator.attach throws when the ViewPager2 has no adapter. Each call builds a
        // new adapter with the filteredInitially flag.
        binding.viewPager.adapter = NotificationCenterPagerAdapter(this, filteredInitially)
        TabLayoutMediator(binding.tabs, binding.viewPager, CallbackAdapter(this, 28)).attach()
    }

    override fun showNoConnection() {
        ViewUtils.show(binding.noInternetContainer)
    }

    override fun hideNoConnection() {
        ViewUtils.hide(binding.noInternetContainer)
    }

    override fun showLoadingProgress() {
        ViewUtils.show(binding.progressBar)
    }

    override fun hideLoadingProgress() {
        ViewUtils.hide(binding.progressBar)
    }

    override fun hideTabs() {
        // GONE, unlike INVISIBLE, frees the tab strip's space in the layout.
        binding.tabs.visibility = View.GONE
    }

    override fun showTabs() {
        binding.tabs.visibility = View.VISIBLE
    }

    override fun openNotificationDetails(id: Long) {
        MultiUseHelper.showNotificationDetails(this, id)
    }

    override fun selectPage(position: Int) {
        binding.viewPager.currentItem = position
    }

    override fun selectTab(index: Int) {
        // Every tab is reset to the plain look first, so only one tab stays highlighted. Tabs
        // without a custom view are skipped, and an out-of-range index leaves all tabs plain
        // because getTabAt returns null.
        for (i in 0 until binding.tabs.tabCount) {
            binding.tabs.getTabAt(i)?.customView?.let {
                val itemBinding = ItemBinding.bind(it)
                (itemBinding.rootLayout as LinearLayout).background = null
                itemBinding.titleView.setTextAppearance(R.style.BodyText)
                itemBinding.titleView.setTextColor(ContextCompat.getColor(requireContext(), R.color.all_colorOnSurface))
            }
        }

        binding.tabs.getTabAt(index)?.customView?.let {
            val itemBinding = ItemBinding.bind(it)
            it.setBackgroundResource(R.drawable.th_history_tab_background)
            itemBinding.titleView.setTextAppearance(R.style.BodyText_Bold)
            itemBinding.titleView.setTextColor(ContextCompat.getColor(requireContext(), R.color.all_colorOnPrimary))
        }
    }

    override fun setTitle(text: String) {
        binding.collapsingToolbar.title = text
    }

    override fun unlockTitleState() {
        // Clearing the drag callback restores default dragging. Both casts throw if the app bar's
        // layout params or behavior are not these types.
        with(binding.appBar.layoutParams as CoordinatorLayout.LayoutParams) {
            with(behavior as AppBarLayout.Behavior) {
                setDragCallback(null)
            }
        }
    }

    override fun lockTitleToExpandedState() {
        // The bar is expanded at once, without animation, before the drag callback is installed.
        // unlockTitleState undoes the lock by clearing that callback.
        binding.appBar.setExpanded(true, false)
        with(binding.appBar.layoutParams as CoordinatorLayout.LayoutParams) {
            with(behavior as AppBarLayout.Behavior) {
                setDragCallback(PositionListener())
            }
        }
    }

    override fun highlightUnreadTab(position: Int) {
        binding.tabs.getTabAt(position)?.customView?.let {
            // extraView acts as the unread mark, and removeHighlightFromTab hides it again. A
            // missing tab or custom view is ignored.
            ViewUtils.show(ItemBinding.bind(it).extraView)
        }
    }

    override fun setNoConnectionCaption(text: String) {
        binding.noInternetCaption.text = text
    }

    override fun removeHighlightFromTab(position: Int) {
        binding.tabs.getTabAt(position)?.customView?.let {
            ViewUtils.hide(ItemBinding.bind(it).extraView)
        }
    }

    override fun exit() {
        // Leaves through the activity's back handling rather than closing the fragment directly.
        requireActivity().onBackPressed()
    }
}
