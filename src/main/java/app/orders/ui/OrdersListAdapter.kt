package app.orders.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bindings.CourierRowBinding
import com.zenberel.delivery.client.R
import databinding.OrderItemBinding
import app.dialog.AlertMessage
import ru.mibetec.base.ui.alerts.AlertStyle
import ru.mibetec.client.ui.orders_list.databinding.ViewOrdersDebtWarningBinding
import ru.mibetec.client.ui.orders_list.page.list.order.OrderItem
import ru.mibetec.client.ui.orders_list.page.list.order.OrderItemViewHolder
import ru.mibetec.model.order.local.Order
import ui.orders.HeaderItem
import ui.orders.LayeredViewHolder
import ui.orders.OrdersWarningItem

/**
 * Rows of the orders page: the debt warning, the volume discount slot and the orders, with a
 * loading row above or below them while a page loads. A row's view type is its layout.
 */
class OrdersListAdapter(
    private val orderClick: (Order.Id) -> Unit,
    private val menuClick: (Order.Id) -> Unit,
    private val rateClick: (Order.Id, Int) -> Unit,
    private val tipsClick: (Order.Id) -> Unit,
    private val debtWarningClick: () -> Unit,
    private val showAlert: (AlertMessage, AlertStyle, View?) -> Unit,
    private val paymentIncreaseClick: (Order.Id) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<Any?> = emptyList()
    private var loadingTop = false
    private var loadingMore = false
    private var rows: List<Any?> = emptyList()

    fun setItems(items: List<Any?>) {
        this.items = items
        updateRows()
    }

    fun setLoadingTop(loading: Boolean) {
        loadingTop = loading
        updateRows()
    }

    fun setLoadingMore(loading: Boolean) {
        loadingMore = loading
        updateRows()
    }

    private fun updateRows() {
        rows = listOfNotNull(HeaderItem.takeIf { loadingTop }) + items + listOfNotNull(HeaderItem.takeIf { loadingMore })
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int = when (rows[position]) {
        is OrderItem -> R.layout.order_item
        is OrdersWarningItem -> R.layout.view_orders_debt_warning
        is HeaderItem -> R.layout.layout_new_headeritem
        else -> 0
    }

    /** Orders keep their id; the other rows take fixed negative ids, the loading rows by place. */
    override fun getItemId(position: Int): Long = when (val row = rows[position]) {
        is OrderItem -> row.orderId.id
        is OrdersWarningItem -> -2L
        is HeaderItem -> if (position == 0) -3L else -4L
        else -> -5L
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.order_item -> OrderItemViewHolder(OrderItemBinding.inflate(inflater, parent, false))
            R.layout.layout_new_headeritem -> LayeredViewHolder(CourierRowBinding.bindHeader(inflater.inflate(viewType, parent, false)), false)
            R.layout.view_orders_debt_warning -> OrderViewHolder(inflater.inflate(viewType, parent, false))
            // The volume discount slot has no row layout of its own: an empty view keeps its place, a pixel high, as
            // the list takes a row of no height for one out of sight and, with it first, would count itself scrolled.
            else -> OrderViewHolder(View(parent.context).apply { minimumHeight = 1 })
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val row = rows[position]) {
            is OrderItem -> (holder as OrderItemViewHolder).bind(position, row, orderClick, menuClick, rateClick, tipsClick)
            is OrdersWarningItem -> with(ViewOrdersDebtWarningBinding.bind(holder.itemView)) {
                title.text = row.warning.title
                subtitle.text = row.warning.subtitle
                root.setOnClickListener { debtWarningClick() }
            }
        }
    }
}
