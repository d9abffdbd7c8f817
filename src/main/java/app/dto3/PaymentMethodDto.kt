/*
 * Names a payment method; types reads the JSON key form_types.
 */
package app.dto3

import com.google.gson.annotations.SerializedName

data class PaymentMethodDto(
    @SerializedName("name")
    val name: String,

    @SerializedName("form_types")
    val types: List<String>
)
