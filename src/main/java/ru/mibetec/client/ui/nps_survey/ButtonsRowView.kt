/*
 * A horizontal LinearLayout holding the score buttons the fragment creates, a flag that blocks a
 * second fill, and the score click callback.
 */
package ru.mibetec.client.ui.nps_survey

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

class ButtonsRowView : LinearLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    var initialized = false
    val buttons = ArrayList<TextView>()
    var buttonClickListener: ((Int) -> Unit)? = null
}
