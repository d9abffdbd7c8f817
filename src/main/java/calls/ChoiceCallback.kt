package calls

import captcha.CaptchaStatus

/**
 * The captcha dialog's outcomes, as the statuses the request waiting for it reads.
 */
object ChoiceCallback {
    @JvmField
    val SOLVED: CaptchaStatus = CaptchaStatus.Success

    @JvmField
    val CANCELLED: CaptchaStatus = CaptchaStatus.Failed
}
