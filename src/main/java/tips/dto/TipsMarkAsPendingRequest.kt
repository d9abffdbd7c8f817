/*
 * Gson request body that carries only the invoice id, under the key invoice_id.
 */
package tips.dto

import com.google.gson.annotations.SerializedName

data class TipsMarkAsPendingRequest(
    @SerializedName("invoice_id") val invoiceId: Long,
)
