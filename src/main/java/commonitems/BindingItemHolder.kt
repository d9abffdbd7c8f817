package commonitems

import adapter.ItemViewHolder
import adapter.ViewItem
import androidx.viewbinding.ViewBinding
import app.binding.IconTitleStateBinding
import app.ui.binding.TextLayoutBinding
import forminfo.FormTypeInfoViewItem
import section.SectionHeaderViewItem
import tariff.asap.AsapTariffDescriptionViewItem

/** A list row holder that shows an item through the binding it was made with: an icon and title, or a title alone. */
class BindingItemHolder(private val binding: ViewBinding) : ItemViewHolder(binding.root) {

    constructor(binding: ViewBinding, @Suppress("UNUSED_PARAMETER") marker: Byte) : this(binding)

    override fun bind(viewItem: ViewItem) {
        when (viewItem) {
            is FormTypeInfoViewItem -> showIconTitle(viewItem.icon, viewItem.title)
            is AsapTariffDescriptionViewItem -> showIconTitle(viewItem.icon, viewItem.text)
            is SectionHeaderViewItem -> (binding as TextLayoutBinding).titleView.text = viewItem.title
        }
    }

    private fun showIconTitle(icon: Int, title: CharSequence) = with(binding as IconTitleStateBinding) {
        iconView.setImageResource(icon)
        titleText.text = title
    }
}
