package ui.orders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import bindings.CourierRowBinding

class LayeredViewHolder : RecyclerView.ViewHolder {

    /**
     * Root and inner views both draw in software layers, which turns off hardware acceleration for
     * this row.
     */
    constructor(binding: CourierRowBinding) : super(binding.rootView) {
        binding.rootView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        binding.innerView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    constructor(binding: CourierRowBinding, withoutAd: Boolean) : super(binding.rootView) {
        // The flag is not read; it only tells this overload apart from the one above
        binding.rootView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        binding.innerView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * This overload leaves the view's layer type untouched.
     */
    constructor(view: View) : super(view)

}
