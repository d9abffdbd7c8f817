/*
 * Shows a list of notification-center items and serves as the passive view for a Moxy presenter.
 * The presenter receives pause, resume, pull-to-refresh and scroll-near-end events. It answers
 * through the view methods, which replace the list, add or remove a loading marker, toggle the
 * spinner and empty caption, show snackbars or navigate. Paging runs as a loop: the scroll tracker
 * emits, the presenter loads, and loadingFinished must then re-arm the tracker before another page
 * can be requested.
 */
package ru.mibetec.client.ui.notification_center.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseFragment
import com.zenberel.delivery.client.ui.about.openOrderForm
import com.zenberel.delivery.client.ui.notification_center.NotificationCenterActivity
import com.zenberel.delivery.client.payment_system_ui.MultiUseHelper
import com.zenberel.delivery.client.payment_system_ui.showNotificationDetails
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.FormTypeAdapter
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import ui.scroll.PagingScrollTracker
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBindingOf
import ru.mibetec.client.model.shared.snackbars.SnackbarStyle
import ru.mibetec.client.ui.notification_center.databinding.FragmentNotificationCenterPageBinding
import ru.mibetec.client.ui.notification_center.details.NotificationDetailsFragment
import ru.mibetec.model.compose_order.local.ZenreRixOrigin
import app.util.showSnackbar

class NotificationCenterPageFragment : BaseFragment(), NotificationCenterPageMvpView {

    /**
     * Must be assigned before the presenter is first read, because the delegate below calls get()
     * on it and an unset lateinit throws.
     */
    lateinit var presenterProvider: Provider<NotificationCenterPagePresenter>

    val presenter by moxyPresenter { presenterProvider.get() }

    private var pagination: PagingScrollTracker? = null
    /**
     * Created with the fragment rather than the view, so it keeps its items across view
     * recreation. Its three callbacks differ only in the index 0, 1 or 2.
     */
    private val adapter = FormTypeAdapter(
        NotificationCenterPageFragmentCallback(this, 0),
        NotificationCenterPageFragmentCallback(this, 1),
        NotificationCenterPageFragmentCallback(this, 2)
    )
    private val binding by viewBindingOf(FragmentNotificationCenterPageBinding::inflate)

    companion object;

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onPause() {
        super.onPause()
        presenter.onPaused()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResumed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recycler.layoutManager = LinearLayoutManager(
            requireContext()
        )
        binding.recycler.adapter = adapter

        binding.refresh.setOnRefreshListener { presenter.refresh() }

        // This cast holds only because a LinearLayoutManager was assigned a few lines above.
        val linearLayoutManager = binding.recycler.layoutManager as LinearLayoutManager
        pagination = PagingScrollTracker(binding.recycler, linearLayoutManager).apply {
            // Every emission asks the presenter for another page; repeated requests are held back
            // until loadingFinished clears the tracker's flag.
            subject.subscribe { presenter.needMore() }
        }
    }

    override fun setItems(items: List<Any?>) {
        // The cast is unchecked at runtime, so the list reaches the adapter unchanged.
        @Suppress("UNCHECKED_CAST")
        adapter.setItems(items as List<Any>)
    }

    override fun showLoadingMore() {
        // Builds a new list with one marker at the end, for example [a, b] becomes [a, b, marker].
        adapter.setItems(adapter.items + DefaultPageMarker.INSTANCE)
    }

    override fun hideLoadingMore() {
        // Kotlin's minus drops only the first equal element, so each showLoadingMore needs its own
        // matching call here.
        adapter.setItems(adapter.items - DefaultPageMarker.INSTANCE)
    }

    override fun loadingFinished() {
        // Does nothing if called before onViewCreated has created the tracker.
        pagination?.let { tracker ->
            // Allows the tracker to request the next page again
            synchronized(tracker) {
                tracker.loading = false
            }
        }
    }

    override fun openNotificationDetails(notificationId: Long) {
        MultiUseHelper.showNotificationDetails(this, notificationId)
    }

    override fun showEmptyCaption() {
        binding.emptyContainer.show()
    }

    override fun setEmptyCaptionText(text: String) {
        binding.emptyCaption.text = text
    }

    override fun hideRefreshing() {
        binding.refresh.isRefreshing = false
    }

    override fun showRefreshing() {
        binding.refresh.isRefreshing = true
    }

    override fun hideEmptyCaption() {
        binding.emptyContainer.hide()
    }

    override fun lockScrolling() {
        // This stops the list from passing nested scroll events to parent views; the list itself
        // still scrolls.
        binding.recycler.isNestedScrollingEnabled = false
    }

    override fun unlockScrolling() {
        binding.recycler.isNestedScrollingEnabled = true
    }

    override fun showMessage(text: String) {
        showSnackbar(text, SnackbarStyle.SUCCESS)
    }

    override fun showErrorMessage(text: String) {
        showSnackbar(text, SnackbarStyle.ERROR)
    }

    override fun openOrderFormWithPromocode(type: OrderFormType?, promocode: String) {
        (requireActivity() as NotificationCenterActivity)
            .openOrderForm(ZenreRixOrigin.NEW, type = type, promoCode = promocode)
    }
}
