/*
 * Wraps an expandable section binding as a RecyclerView view holder. The binding's root layout is
 * the item view, and the binding stays public for whoever fills the row.
 */
package app.ui.list

import androidx.recyclerview.widget.RecyclerView
import app.binding.ExpandableSectionBinding
import androidx.core.content.res.ResourcesCompat
import com.zenberel.delivery.client.R

class RecipientPointViewHolder(val binding: ExpandableSectionBinding) : RecyclerView.ViewHolder(binding.rootLayout) {
    init {
        // Color resource lookups; the results are not kept
        ResourcesCompat.getColor(binding.rootLayout.resources, R.color.address_text_color, null)
        ResourcesCompat.getColor(binding.rootLayout.resources, R.color.mixed_items_text_color_res_2, null)
    }
}
