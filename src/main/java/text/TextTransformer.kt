package text

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import ru.mibetec.base.utils.EtaStringTransformer
import ru.mibetec.base.utils.PillSpan

/**
 * Shows an arrival-time text as a pill: the whole text gets a [PillSpan] with these dp sizes.
 */
class TextTransformer(
    private val context: Context,
    private val radius: Int,
    private val paddingLeft: Int,
    private val ascentExtra: Int,
    private val paddingRight: Int,
    private val descentExtra: Int,
) : EtaStringTransformer {

    override fun transform(text: CharSequence): CharSequence = SpannableString(text).apply {
        setSpan(
            PillSpan(context, radius, paddingLeft, ascentExtra, paddingRight, descentExtra),
            0,
            length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }
}
