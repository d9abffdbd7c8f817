/*
 * Before each measure pass, sets every tab's minimum width to an equal share of the given width so
 * the tabs fill the row. The pixels left over by integer division go one each to the first tabs.
 */
package ru.mibetec.base.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout

class CustomTabLayout(
    context: Context,
    attributeSet: AttributeSet?
) : TabLayout(context, attributeSet) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Child 0 is cast to ViewGroup as the tab strip, and any other child type there throws.
        val slidingTabStrip = getChildAt(0) as ViewGroup

        val tabCount = slidingTabStrip.childCount
        if (tabCount > 0) {
            val width = MeasureSpec.getSize(widthMeasureSpec)

            // Example: 1000 px over 3 tabs gives 333 with 1 left over, so the widths become 334,
            // 333 and 333.
            val divide = width / tabCount
            var left = width % tabCount

            for (i in 0 until slidingTabStrip.childCount) {
                val child: View = slidingTabStrip.getChildAt(i)
                if (left > 0) {
                    --left
                    child.minimumWidth = divide + 1
                } else {
                    child.minimumWidth = divide
                }
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
