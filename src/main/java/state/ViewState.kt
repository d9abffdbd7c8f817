package state

/** A state that the app asks its foreground activity to show. */
open class ViewState {
    /** A request needs a captcha; [captchaParams] names the request's method. */
    class CaptchaViewState(val captchaParams: String) : ViewState()
}
