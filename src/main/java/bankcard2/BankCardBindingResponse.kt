/*
 * Gson-mapped reply holding the card binding form URL and its success and failure redirect URLs.
 */
package bankcard2

import com.google.gson.annotations.SerializedName as b

data class BankCardBindingResponse(
        @b("binding_form_url")
        val bindingUrl: String,

        @b("binding_redirect_success_url")
        val successUrl: String,

        @b("binding_redirect_fail_url")
        val failUrl: String
)
