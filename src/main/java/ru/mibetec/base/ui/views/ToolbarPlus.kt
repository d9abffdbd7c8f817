/*
 * Toolbar that drops the start insets and title margin and takes the base primary text color and
 * H4 heading appearance, all set once in init.
 */
package ru.mibetec.base.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import ru.mibetec.base.R
import ru.mibetec.base.utils.getColorCompat

class ToolbarPlus(context: Context, attrs: AttributeSet?) : Toolbar(context, attrs, 0) {

    init {
        contentInsetStartWithNavigation = 0
        titleMarginStart = 0
        setTitleTextColor(context.getColorCompat(R.color.color_text_primary))
        setTitleTextAppearance(context, R.style.TextAppearance_Base_Heading_H4)
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        // After super.setTitle, only the first TextView child found is made selectable, and the
        // loop stops there.
        for (i in 0 until childCount) {
            val v = getChildAt(i)
            if (v is TextView) {
                v.setTextIsSelectable(true)
                break
            }
        }
    }

}
