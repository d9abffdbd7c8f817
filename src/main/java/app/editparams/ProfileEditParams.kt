/*
 * Carries nullable name, phone and email fields for a profile edit.
 */
package app.editparams

data class ProfileEditParams(
    val name: String?,
    val surname: String?,
    val middlename: String?,
    val phone: String?,
    val email: String?
)
