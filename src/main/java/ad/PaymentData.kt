package ad

/**
 * CalculationParser builds this from the response's payment data; absent data leaves it null.
 */
data class PaymentData(
    @field:P5.b("payment_url")
    val paymentUrl: String,
    @field:P5.b("redirect_success_url")
    val redirectSuccessUrl: String,
    @field:P5.b("redirect_fail_url")
    val redirectFailUrl: String,
)
