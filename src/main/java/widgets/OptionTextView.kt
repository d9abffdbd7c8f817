package widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * One option of an order-form choice row (loaders count, price increase): a text view whose
 * background shows whether it is selected or enabled.
 */
class OptionTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
