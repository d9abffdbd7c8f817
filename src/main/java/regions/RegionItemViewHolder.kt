package regions

import adapter.ItemViewHolder
import adapter.ViewItem
import android.view.View
import app.binding.PaymentMethodItemBinding
import app.domain.DomainItem
import com.zenberel.delivery.client.ui.select_region.RegionViewModel

/**
 * A row with an icon that marks the selected entry: a region (the Byte overload) with its loading
 * indicator, or an API address (title and domain). A click hands the item to the listener.
 */
class RegionItemViewHolder private constructor(
    private val binding: PaymentMethodItemBinding,
    private val listener: (Any?) -> Any?,
    private val isRegion: Boolean
) : ItemViewHolder(binding.root) {

    constructor(binding: PaymentMethodItemBinding, listener: (Any?) -> Any?) :
        this(binding, listener, false)

    constructor(binding: PaymentMethodItemBinding, listener: (Any?) -> Any?, byte: Byte) :
        this(binding, listener, true)

    override fun bind(viewItem: ViewItem) {
        val selected: Boolean
        if (isRegion) {
            val item = viewItem as RegionViewModel
            binding.titleTextView.text = item.region.regionName
            binding.progressBar?.visibility = if (item.isLoading) View.VISIBLE else View.GONE
            selected = item.isSelected
        } else {
            val item = viewItem as DomainItem
            binding.titleTextView.text = item.title
            binding.valueTextView?.text = item.domain
            selected = item.selected
        }
        binding.iconImageView.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        binding.root.setOnClickListener { listener.invoke(viewItem) }
    }
}
