package ad

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import browser.BrowserIntentProvider
import captcha.CaptchaStatus
import com.github.terrakok.cicerone.androidx.Creator
import com.zenberel.delivery.client.ui.registration.presentation.CaptchaDialogFragment
import io.reactivex.functions.Consumer

/**
 * One callback class for several call sites; kind picks the role. Kind 7 builds the intent that
 * opens first (a link) through second (the link handler). Kind 10 opens the captcha page whose
 * address it receives over first (the activity), for the request that second (the event) names.
 */
class DispatchingCallback(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : Creator<Context, Intent>, Consumer<Any?> {
    override fun create(argument: Context): Intent = when (kind) {
        7 -> (second as BrowserIntentProvider).requireIntentFor(argument, first as String)
        else -> throw IllegalStateException("No intent for kind $kind")
    }

    override fun accept(value: Any?) {
        val activity = first as FragmentActivity
        CaptchaDialogFragment.newInstance(value as String, (second as CaptchaStatus.Required).methodName)
            .show(activity.supportFragmentManager, "captcha_dialog_fragment")
    }
}
