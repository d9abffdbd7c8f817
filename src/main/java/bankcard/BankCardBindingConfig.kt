/*
 * Holds the binding, success and fail URLs for card binding; the secondary constructor copies them
 * from a BankCardBindingResponse.
 */
package bankcard

import bankcard2.BankCardBindingResponse

data class BankCardBindingConfig(
    val bindingUrl: String,
    val successUrl: String,
    val failUrl: String,
) {
    constructor(dto: BankCardBindingResponse) : this(
        bindingUrl = dto.bindingUrl,
        successUrl = dto.successUrl,
        failUrl = dto.failUrl,
    )
}
