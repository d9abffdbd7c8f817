package app.ui.clicks

import android.view.View
import app.core.context.ToolbarActivity
import com.zenberel.delivery.client.payment_system_ui.PaymentSystemFragment
import com.zenberel.delivery.client.rearrange_address_ui.RearrangeAddressFragment
import ru.mibetec.client.ui.survey.single.views.SurveyAnswerView

/**
 * Shared click listener: [action] selects which handler of [target] runs.
 */
class DispatchingClickListener(val target: Any, val action: Int) : View.OnClickListener {

    /**
     * Each action value expects its own target type, and the casts are not checked against it. A
     * mismatched pair throws ClassCastException on the first click. A value with no branch does
     * nothing.
     */
    override fun onClick(view: View) {
        when (action) {
            3 -> (target as Function0<*>).invoke()
            5 -> {
                val item = target as SurveyAnswerView
                // This throws NullPointerException if the view has no answer bound when it is
                // clicked.
                item.onAnswerClicked(item.answer!!)
            }
            12 -> (target as ToolbarActivity).onBackPressed()
            17 -> {
                val fragment = target as PaymentSystemFragment
                fragment.createPresenter().backClick()
            }
            18 -> {
                val fragment = target as RearrangeAddressFragment
                fragment.createPresenter().confirmClick()
            }
            else -> Unit
        }
    }
}
