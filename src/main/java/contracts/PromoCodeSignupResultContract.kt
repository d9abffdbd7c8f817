/*
 * Starts RegistrationActivity with three optional extras taken from a Triple, and turns the
 * returned result code into a Boolean.
 */
package contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.zenberel.delivery.client.ui.registration.presentation.RegistrationActivity

/** Opens registration with the promo-code block's phone, title and subtitle; the result tells whether it finished OK. */
class PromoCodeSignupResultContract : ActivityResultContract<Triple<String?, String?, String?>, Boolean>() {
    /**
     * The Triple's first, second and third values go to the phone, title and subtitle extras in
     * that order. A null value is put as a null extra.
     */
    override fun createIntent(context: Context, input: Triple<String?, String?, String?>): Intent =
        Intent(context, RegistrationActivity::class.java)
            .putExtra(RegistrationActivity.EXTRA_INITIAL_PHONE, input.first)
            .putExtra(RegistrationActivity.EXTRA_CUSTOM_TITLE, input.second)
            .putExtra(RegistrationActivity.EXTRA_CUSTOM_SUBTITLE, input.third)

    /**
     * Only RESULT_OK gives true. A cancelled or any other result code gives false, and the result
     * intent is ignored.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
}
