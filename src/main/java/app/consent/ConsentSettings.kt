/*
 * Consent flags and policy links; every field defaults to false or null, so ConsentSettings() has
 * nothing shown, required or allowed.
 */
package app.consent

data class ConsentSettings(
    val dataProcessingPolicy: Boolean = false,
    val dataProcessingPolicyWithCheckbox: Boolean = false,
    val dataProcessingPolicyUrl: String? = null,
    val messengerShowConfirmSubscription: Boolean = false,
    val messengerConfirmSubscriptionWithCheckbox: Boolean = false,
    val termsOfEmailStorageUrl: String? = null,
    val termsOfPhoneStorageUrl: String? = null,
    val dataProcessingPolicyIsAllowed: Boolean = false,
    val emailStorageIsAllowed: Boolean = false,
    val phoneStorageIsAllowed: Boolean = false
)
