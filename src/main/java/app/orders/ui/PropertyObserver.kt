/*
 * Observable property delegate whose reaction to a write is chosen by an integer kind, with owner
 * cast to whatever type that kind expects. afterChange reacts for kinds 0, 1, 2, 4 and 5, and
 * beforeChange only for kind 3. Any other kind falls back to ObservableProperty defaults, which do
 * nothing after a change and allow every write. A mismatched owner or value type for a kind
 * surfaces as a ClassCastException on the write that reaches the cast.
 */
package app.orders.ui

import app.chat2.ChatEngineRouter
import com.zenberel.delivery.client.login_ui.FragmentFactory
import com.zenberel.delivery.client.ui.orders.details.details.DetailOrderPresenter
import com.zenberel.delivery.client.ui.profile.flow.ProfileFlowViewModel
import config.client.AppClientConfig
import androidx.recyclerview.widget.DiffUtil
import ru.mibetec.client.ui.orders_list.page.order.OrdersPagePresenter
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptionsImpl
import ui.tariff_details.entries.ItemDiffCallback

class PropertyObserver<T>(private val kind: Int, initialValue: T, private val owner: Any?) : ObservableProperty<T>(initialValue) {
    /**
     * The initial value is an unchecked null, so T must be nullable for reads before the first
     * write to be sound.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(owner: Any?, kind: Int) : this(kind, null as T, owner)

    /**
     * This fixes kind 4 with an initial false, so the first write of true is what first shows the
     * warning.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(presenter: OrdersPagePresenter) : this(4, false as T, presenter)

    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        when (kind) {
            5 -> {
                val newClientConfig = newValue as AppClientConfig
                val oldClientConfig = oldValue as AppClientConfig

                // Only the old engine's chat is deactivated, and only when the engine actually
                // differs between the two configs.
                if (oldClientConfig.chatEngine != newClientConfig.chatEngine) {
                    val router = owner as ChatEngineRouter
                    router.chatFor(oldClientConfig.chatEngine).deactivate()
                }
            }
            4 -> {
                val presenter = owner as OrdersPagePresenter
                val isVisible = newValue as Boolean
                // For example, writing true pushes presenter.ordersDebtWarning to the view, and
                // writing false clears it by passing null.
                val warning = if (isVisible) presenter.ordersDebtWarning else null
                presenter.viewState.setStaticWarning(warning)
            }
            2 -> {
                val oldLoadingState = oldValue as Boolean?
                val newLoadingState = newValue as Boolean?
                if (newLoadingState != null && oldLoadingState != newLoadingState) {
                    val presenter = owner as ProfileFlowViewModel
                    val isLoading = newLoadingState
                    val router = presenter.innerRouter
                    if (isLoading) {
                        router.replace(FragmentFactory(5))
                    } else {
                        router.replace(FragmentFactory(6))
                    }
                }
            }
            1 -> {
                val newScrollY = newValue as Double?
                val oldScrollY = oldValue as Double?
                val p = owner as DetailOrderPresenter
                // The scroll values are never used, so every write re-applies the courier section.
                p.applyCourierSection()
            }
            0 -> {
                val newValue = newValue as List<Any?>?
                val oldValue = oldValue as List<Any?>?
                val adapter = owner as OrdersListAdapter
                // DiffUtil compares the old and new lists on the calling thread with move
                // detection on, then sends granular insert, remove, move and change notifications
                // to the adapter.
                val diffCallback = ItemDiffCallback(oldValue, newValue, adapter, 2)
                DiffUtil.calculateDiff(diffCallback, true).dispatchUpdatesTo(adapter)
            }
            else -> super.afterChange(property, oldValue, newValue)
        }
    }

    override fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T): Boolean {
        when (kind) {
            3 -> {
                // While the owner is locked, every write throws and the stored value stays as it
                // was; otherwise the write is accepted.
                if ((owner as DescriptorRendererOptionsImpl).isLocked) throw IllegalStateException(
                        "Cannot modify readonly DescriptorRendererOptions")
                return true
            }
            else -> return super.beforeChange(property, oldValue, newValue)
        }
    }
}
