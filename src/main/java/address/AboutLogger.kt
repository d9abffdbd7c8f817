package address

import android.view.View
import app.binding.ExpandableItemBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as DelegateViewHolder

/**
 * Header click of an address row: an expanded row asks to collapse, any other to expand. The row
 * itself changes only when the presenter's new state is bound.
 */
class AboutLogger(
    private val holder: DelegateViewHolder<*, *>,
    private val onCollapse: (Address2) -> Unit,
    private val onExpand: (Address2) -> Unit,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val item = holder.item as Address2
        if ((holder.binding as ExpandableItemBinding).expandableContent.isExpanded) onCollapse(item) else onExpand(item)
    }
}
