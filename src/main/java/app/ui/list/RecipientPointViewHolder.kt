package app.ui.list

import androidx.recyclerview.widget.RecyclerView
import app.binding.ExpandableSectionBinding
import androidx.core.content.res.ResourcesCompat

/**
 * The binding is kept as a property, and its rootLayout serves as the item view.
 */
class RecipientPointViewHolder(val binding: ExpandableSectionBinding) : RecyclerView.ViewHolder(binding.rootLayout) {
    init {
        // Color resource lookups; the results are not kept
        ResourcesCompat.getColor(binding.rootLayout.resources, 2131101118, null)
        ResourcesCompat.getColor(binding.rootLayout.resources, 2131101116, null)
    }
}
