package app.legend

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as DelegateViewHolder

/** Attaches the item binder of the adapter delegate selected by [viewType] to its view holder. */
class DelegateBindingInitializer(@JvmField val viewType: Int) : Function1<DelegateViewHolder<*, *>, Unit> {

    override fun invoke(holder: DelegateViewHolder<*, *>) {
        // The binder number passed differs from viewType from 1 onward; for example, type 1 gets
        // binder 2 and type 3 gets binder 4. Type 4 attaches no binder. Every type above 8, and
        // any negative type, gets binder 10.
        when (viewType) {
            0 -> holder.bind(ListItemBinder(holder, 0))
            1 -> holder.bind(ListItemBinder(holder, 2))
            2 -> holder.bind(ListItemBinder(holder, 3))
            3 -> holder.bind(ListItemBinder(holder, 4))
            4 -> {
                // This delegate has nothing to bind.
            }
            5 -> holder.bind(ListItemBinder(holder, 5))
            6 -> holder.bind(ListItemBinder(holder, 6))
            7 -> holder.bind(ListItemBinder(holder, 7))
            8 -> holder.bind(ListItemBinder(holder, 8))
            else -> holder.bind(ListItemBinder(holder, 10))
        }
    }
}
