package ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Button

/**
 * A button of a message dialog; styleRes gives its whole look.
 */
class DialogButton(context: Context, attrs: AttributeSet?, styleRes: Int) : Button(context, attrs, 0, styleRes)
