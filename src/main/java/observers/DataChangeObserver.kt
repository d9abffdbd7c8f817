package observers

import androidx.recyclerview.widget.RecyclerView
import ru.mibetec.base.ui.views.ShadowView

/** Adapter observer whose behaviour is selected by [kind]; [target] is the object it updates. */
class DataChangeObserver(val target: Any, val kind: Int) : RecyclerView.AdapterDataObserver() {

    override fun onChanged() {
        when (kind) {
            // The shadows follow the list's content whenever the adapter reports a change.
            1 -> (target as ShadowView).updateAlpha()
        }
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = onChanged()

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()
}
