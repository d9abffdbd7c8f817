package captcha

/**
 * Where the captcha prompt stands: a request of [methodName] needs one, or the user solved it, or
 * gave up (or the wait timed out).
 */
sealed class CaptchaStatus {
    class Required(val methodName: String) : CaptchaStatus()

    object Success : CaptchaStatus()

    object Failed : CaptchaStatus()
}
