/*
 * Displays PaymentMethodItem rows and routes each tap by the row's payment type. The add-card row
 * has a null type and calls addBankCardClick. Every other row calls paymentMethodClick with its
 * type and card id. The list is always replaced whole, never patched.
 */
package paymentmethod.list

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenberel.delivery.client.R
import paymentmethods.PaymentMethodItem
import ru.mibetec.client.model.shared.PaymentType

/** Shows payment-method rows; a tap picks the method, or on the add-card row starts adding a card. */
class PaymentMethodsAdapter(
    val addBankCardClick: () -> Unit,
    val paymentMethodClick: (PaymentType, Int?) -> Unit
) : RecyclerView.Adapter<PaymentMethodsAdapter.ViewHolder>() {

    var items: List<PaymentMethodItem> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            // Each assignment redraws every row with no diff, so setting an equal list still
            // rebinds all of them.
            notifyDataSetChanged()
        }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title_text_view_1)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_payment_method, parent, false)
    ).apply { itemView.findViewById<View>(R.id.progress_bar).visibility = View.GONE }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // Title and subtitle share one text view; the subtitle goes on a second line only when it
        // is non-null.
        holder.title.text = listOfNotNull(item.title, item.subtitle).joinToString("\n")
        // A selected row is drawn bold, and the item view's selected state is set as well, so both
        // follow the item.
        holder.title.setTypeface(null, if (item.isSelected) Typeface.BOLD else Typeface.NORMAL)
        holder.itemView.isSelected = item.isSelected
        holder.itemView.setOnClickListener {
            val paymentType = item.paymentType
            // The add-card row is recognised only by its null payment type; there is no view-type
            // check.
            if (paymentType == null) addBankCardClick() else paymentMethodClick(paymentType, item.bankCardId)
        }
    }
}
