/*
 * Result of a whitelabel change request, with generic and whitelabel-specific errors kept in
 * separate lists.
 */
package network.whitelabel

data class ChangeWhitelabelResponse(
    val genericErrors: List<*>,
    val whitelabelErrors: List<*>,
    val isSuccessful: Boolean
) {
    // isSuccessful comes first in hashing and in the string form
    override fun hashCode(): Int {
        // equals stays the generated one over all three properties, so equal instances still hash
        // equally despite this field order.
        var result = isSuccessful.hashCode()
        result = result * 31 + genericErrors.hashCode()
        result = result * 31 + whitelabelErrors.hashCode()
        return result
    }

    override fun toString(): String =
        "ChangeWhitelabelResponse(isSuccessful=$isSuccessful, genericErrors=$genericErrors, whitelabelErrors=$whitelabelErrors)"
}
