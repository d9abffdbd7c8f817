/*
 * Holds the captcha URL that Gson reads from the "captcha_url" key, and bases equality, hashing
 * and text form on that URL alone, ignoring anything BaseResponse carries.
 */
package captcha

import com.google.gson.annotations.SerializedName
import network.BaseResponse

class CaptchaResponse : BaseResponse() {
    @SerializedName("captcha_url")
    var captchaUrl: String? = null
        /**
         * Outside code can read the URL but not assign it; Gson fills the backing field by
         * reflection.
         */
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CaptchaResponse) return false
        if (captchaUrl != other.captchaUrl) return false
        return true
    }

    override fun hashCode(): Int {
        return captchaUrl?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "CaptchaResponse(captchaUrl=$captchaUrl)"
    }
}
