/*
 * Renders the presenter's payment-method items as one- or two-line rows and lets the presenter
 * drive the title, the view/edit button and that button's visibility. On view creation the
 * fragment wires the back button and installs an adapter that reads the items field, then asks the
 * presenter for data. setItems replaces that field and redraws. Clicks go to ProfileClickListener,
 * ProfileSupplier or PaymentMethodsProfileCallback, each built with this fragment and a number
 * that picks the action.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.BankCardItem
import app.click.LegalEntityItem
import app.click.OtherItem
import com.zenberel.delivery.client.R
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingFlowType
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingFragmentFactory
import header.HeaderItem

/**
 * The profile's list of payment methods: legal-entity options, bank cards and the add-card header,
 * with a view/edit toggle in the top bar. Hosted by PaymentMethodsProfileFlowFragment.
 */
class PaymentMethodsProfileFragment : BasePresenterFragment<PaymentMethodsProfilePresenter>(), PaymentMethodsProfileView {

    companion object {
        fun newInstance() = PaymentMethodsProfileFragment()
    }

    /**
     * Moxy keeps this presenter across configuration changes; the cast throws ClassCastException
     * if the supplier returns anything else.
     */
    override val presenter: PaymentMethodsProfilePresenter by moxyPresenter {
        ProfileSupplier(this, 0).invoke() as PaymentMethodsProfilePresenter
    }

    /**
     * Read by ItemsAdapter on every count and bind. It stays empty until the first setItems, so
     * the list starts with no rows.
     */
    private var items: List<*> = emptyList<Any>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_payment_methods_profile, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.payment_methods_profile_back).setOnClickListener(ProfileClickListener(this, 2))
        val list = view.findViewById<RecyclerView>(R.id.payment_methods_profile_list)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = ItemsAdapter()
        // Called after the adapter is set, so setItems from the presenter finds an adapter to
        // notify.
        presenter.updateInfo()
    }

    override fun setTitle(title: String) {
        requireView().findViewById<TextView>(R.id.payment_methods_profile_title).text = title
    }

    override fun setViewMode(viewModeText: String) = setModeButton(viewModeText, 1)

    override fun setEditMode(editModeText: String) = setModeButton(editModeText, 0)

    /**
     * Text and click action change together: view-mode text gets listener number 1, edit-mode text
     * number 0, while the back button uses 2.
     */
    private fun setModeButton(text: String, clickId: Int) {
        val button = requireView().findViewById<TextView>(R.id.payment_methods_profile_edit)
        button.text = text
        button.setOnClickListener(ProfileClickListener(this, clickId))
    }

    override fun showEditTextView() {
        requireView().findViewById<View>(R.id.payment_methods_profile_edit).visibility = View.VISIBLE
    }

    override fun hideEditTextView() {
        requireView().findViewById<View>(R.id.payment_methods_profile_edit).visibility = View.GONE
    }

    override fun setItems(items: List<*>) {
        this.items = items
        // Redraws every row from the new list; requireView throws if this runs after the view is
        // destroyed.
        requireView().findViewById<RecyclerView>(R.id.payment_methods_profile_list).adapter?.notifyDataSetChanged()
    }

    override fun displayAddBankCardScreen() {
        // The card-binding flow opens over this screen in the same container; the entry is named, as the flow's navigator
        // reads each entry's name as a screen key.
        val fragment = BankCardBindingFragmentFactory.newInstance(BankCardBindingFlowType.PROFILE, PaymentMethodsProfileCallback(this, 1))
        // Added, not replaced, into this fragment's own container, so the list stays underneath;
        // the back-stack entry lets Back remove the binding flow and show the list again.
        parentFragmentManager.beginTransaction().add((requireView().parent as View).id, fragment).addToBackStack(fragment.javaClass.name).commit()
    }

    override fun openBalanceTopUp() {
        startActivity(Intent(requireContext(), com.zenberel.delivery.client.ui.top_up.TopUpBalanceActivity::class.java))
    }

    /** An item's second line: a card's expiry date, a legal entity's balance and top-up text; none for the others. */
    private fun secondLine(item: Any?): String? = when (item) {
        is BankCardItem -> item.subtitle
        is LegalEntityItem -> listOfNotNull(item.subtitle, item.actionButtonTitle).joinToString("\n")
        else -> null
    }?.takeIf { it.isNotEmpty() }

    /** One text row per item, of two lines where it has a second; a row's click runs the item's action. */
    private inner class ItemsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = items.size

        /**
         * The view type is the row layout id itself, so onCreateViewHolder inflates it directly. A
         * legal entity with a subtitle and an action title gets the two-line layout. One with both
         * null joins to "", which secondLine turns into null, so it gets the one-line layout.
         */
        override fun getItemViewType(position: Int) =
            if (secondLine(items[position]) == null) android.R.layout.simple_list_item_1 else android.R.layout.simple_list_item_2

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val title = holder.itemView.findViewById<TextView>(android.R.id.text1)
            // simple_list_item_1 has no text2, so the lookup is null-safe and one-line rows skip
            // the second line.
            holder.itemView.findViewById<TextView?>(android.R.id.text2)?.text = secondLine(items[position])
            // Holders are reused, so any listener left from an earlier clickable row is cleared
            // before this item decides whether it gets one.
            holder.itemView.setOnClickListener(null)
            when (val item = items[position]) {
                is BankCardItem -> {
                    title.text = item.title
                    // Only cards with a remove icon react to clicks; a click passes the card id to
                    // callback number 0.
                    if (item.removeIcon != null) {
                        holder.itemView.setOnClickListener { PaymentMethodsProfileCallback(this@PaymentMethodsProfileFragment, 0).invoke(item.id) }
                    }
                }
                is LegalEntityItem -> {
                    title.text = item.title
                    // A legal entity is clickable only when it has an action title.
                    if (item.actionButtonTitle != null) {
                        holder.itemView.setOnClickListener { ProfileSupplier(this@PaymentMethodsProfileFragment, 1).invoke() }
                    }
                }
                is OtherItem -> {
                    title.text = item.title
                }
                is HeaderItem -> {
                    title.text = item.title
                    // The header row is always clickable.
                    holder.itemView.setOnClickListener { ProfileSupplier(this@PaymentMethodsProfileFragment, 2).invoke() }
                }
            }
        }
    }
}
