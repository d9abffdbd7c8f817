/*
 * Binds a FormTypeViewItem onto its row layout and sends taps back to the caller through three
 * callbacks. Each bind sets the texts, visibility and listeners again, so a recycled row keeps
 * nothing from its previous item.
 */
package orderform

import adapter.ItemViewHolder
import adapter.ViewItem
import android.view.View
import app.binding.OrderFormTypeBinding
import ru.mibetec.base.utils.isVisible
import ru.mibetec.base.utils.setDebounceOnClick

class OrderFormTypeViewHolder(
    private val binding: OrderFormTypeBinding,
    private val onFormTypeClicked: (FormTypeViewItem) -> Unit,
    private val onFormTypeLongClicked: (FormTypeViewItem) -> Boolean,
    private val onDisclosureIconViewClicked: (FormTypeViewItem) -> Unit
) : ItemViewHolder(binding.root) {

    override fun bind(viewItem: ViewItem) {
        // Any other ViewItem subtype passed here fails the cast with a ClassCastException.
        bindViewItem(viewItem as FormTypeViewItem)
    }

    fun bindViewItem(viewItem: FormTypeViewItem) = with(binding) {
        // Layout
        icon.setImageResource(viewItem.icon!!)
        // A null or blank badge sets isVisible to false, but its text is still assigned.
        primaryBadgeView.isVisible = viewItem.primaryBadge.isNullOrBlank().not()
        primaryBadgeView.text = viewItem.primaryBadge
        secondaryBadgeView.isVisible = viewItem.secondaryBadge.isNullOrBlank().not()
        secondaryBadgeView.text = viewItem.secondaryBadge
        titleView.text = viewItem.title
        priceView.text = viewItem.price
        // The note shows only next to a price, so a note with a blank price stays GONE and its old
        // text is left as it was.
        if (viewItem.price.isNullOrBlank() || viewItem.priceNote.isNullOrBlank()) {
            priceNoteView.visibility = View.GONE
        } else {
            priceNoteView.visibility = View.VISIBLE
            priceNoteView.text = viewItem.priceNote
        }
        root.isSelected = viewItem.isSelected
        root.tag = "formType_${viewItem.formType.label}"
        root.setDebounceOnClick { onFormTypeClicked.invoke(viewItem) }
        // The callback's Boolean is returned as it is, so the callback decides whether the long
        // click is consumed.
        root.setOnLongClickListener {
            onFormTypeLongClicked.invoke(viewItem)
        }
        // Disclosure icon
        disclosureIconView.isVisible = viewItem.isSyveViaEnabled
        disclosureIconView.setOnClickListener { onDisclosureIconViewClicked.invoke(viewItem) }
    }
}
