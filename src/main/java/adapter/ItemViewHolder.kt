package adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list row's view holder that shows one [ViewItem]. */
abstract class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(viewItem: ViewItem)
}
