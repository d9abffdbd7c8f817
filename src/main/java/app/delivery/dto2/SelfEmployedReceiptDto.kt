/*
 * Gson-mapped wrapper holding the URL of one self-employed receipt.
 */
package app.delivery.dto2

import com.google.gson.annotations.SerializedName

class SelfEmployedReceiptDto(
    @SerializedName("self_employed_receipt_url")
    val selfEmployedReceiptUrl: String
)
