/*
 * Shows a row of count star icons with the first selectedIndex of them filled. Clicking a star
 * makes its 1-based position the selection, redraws the row and reports the index to the listener.
 * Every change goes through rebuild, which replaces all child views.
 */
package ru.mibetec.base.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.ui.IndexCallback
import com.zenberel.delivery.client.R
import ru.mibetec.base.utils.dpToPxFromView
import support.ViewAttrs

class RateSelectView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0), View.OnClickListener {

    /** Index of selected item, count from 1. */
    var selectedIndex = 0
    private var listener: IndexCallback? = null
    /**
     * Assigning count or selectedIndex directly changes nothing on screen until rebuild runs;
     * setRating does both.
     */
    var count = 5
    var selectionEnabled = true
    val itemSize: Int

    init {
        with(context.obtainStyledAttributes(attrs, ViewAttrs.RATE_SELECT_VIEW)) {
            // Attribute index 0 is the icon size without padding, and it defaults to 16 dp.
            itemSize = getDimensionPixelSize(
                0,
                dpToPxFromView(16)
            )
            recycle()
        }

        gravity = Gravity.CENTER_VERTICAL
        rebuild()
    }

    fun rebuild() {
        removeAllViews()
        for (i in 0 until count) {
            // Example: selectedIndex 3 with count 5 fills stars 0 to 2, while 0 leaves them all
            // empty.
            val res = if (i < selectedIndex) R.drawable.ic_star_filled else R.drawable.ic_star_empty
            val padding = dpToPxFromView(4)
            // Each star is a square of the icon size plus 4 dp on every side, which gives 16 + 8 =
            // 24 dp by default.
            val size = padding * 2 + itemSize
            addView(
                ImageView(context).apply {
                    setOnClickListener(this@RateSelectView)
                    setPadding(padding, padding, padding, padding)
                    setImageResource(res)
                },
                size,
                size
            )
        }
    }

    override fun onClick(v: View) {
        if (!selectionEnabled) return
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child == v) {
                // rebuild removes v, so the loop returns at once. The listener is called after the
                // new row is in place.
                val index = i + 1
                selectedIndex = index
                rebuild()
                listener?.onIndex(index)
                return
            }
        }
    }

    /** Shows [rating] of [count] icons selected. */
    fun setRating(rating: Int, count: Int) {
        selectedIndex = rating
        this.count = count
        rebuild()
    }

    fun setListener(listener: IndexCallback) {
        this.listener = listener
    }
}
