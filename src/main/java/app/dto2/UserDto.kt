/*
 * Holds one user's profile, either read from JSON by Gson or built from a profile or client
 * response. The primary constructor takes twenty-two fields in declaration order, and both
 * secondary constructors pass their values by position in that same order, so adding, removing or
 * reordering a field means editing all three together. equals, hashCode and toString are written
 * by hand over the same twenty-two fields and must be kept in step with them, or equal objects
 * could hash differently.
 */
package app.dto2

import com.google.gson.annotations.SerializedName
import app.auth.ClientResponse
import app.auth.ProfileResponse

/**
 * A plain class rather than a data class, so equality, hashing and text form come only from the
 * overrides below, not from generated code.
 */
class UserDto(

    @SerializedName("user_id")
    val userId: Long,

    @SerializedName("user_name")
    val userName: String?,

    @SerializedName("user_surname")
    val userSurname: String?,

    @SerializedName("user_middlename")
    val userMiddlename: String?,

    @SerializedName("phone")
    val phone: String?,

    @SerializedName("email")
    val email: String?,

    @SerializedName("passport_name")
    val passportName: String?,

    @SerializedName("passport_surname")
    val passportSurname: String?,

    @SerializedName("passport_number")
    val passportNumber: String?,

    @SerializedName("passport_issuer")
    val passportIssuer: String?,

    @SerializedName("passport_registration")
    val passportRegistration: String?,

    @SerializedName("is_email_dnd")
    val isEmailDnd: Boolean,

    @SerializedName("is_subscriber")
    val isSubscriber: Boolean,

    @SerializedName("is_stripe_token_required")
    val isStripeTokenRequired: Boolean,

    @SerializedName("is_person")
    val isPerson: Boolean,

    @SerializedName("balance")
    val balance: String?,

    @SerializedName("balance_available")
    val balanceAvailable: String?,

    @SerializedName("sender_name_for_recipients")
    val senderNameForRecipients: String?,

    @SerializedName("sla")
    val sla: SlaDto?,

    @SerializedName("survey_results")
    val surveyResults: SurveyResultsDto?,

    @SerializedName("unread_notification_categories")
    val unreadNotificationsCategoryIds: List<String>,

    @SerializedName("default_motobox_flag_value")
    val defaultMotoboxFlagValue: String?
) {

    // Copies from the optional user inside a profile response, calling getUser() once per field
    // with a safe call. When it returns null, every field takes a fallback: userId -1, isEmailDnd,
    // isSubscriber and isStripeTokenRequired false, isPerson true, unreadNotificationsCategoryIds
    // an empty list, and every other field null. For example, a response without a user gives
    // userId -1, isPerson true and no name or phone.
    @JvmOverloads
    constructor(response: ProfileResponse) : this(
        response.getUser()?.userId ?: -1,
        response.getUser()?.userName,
        response.getUser()?.userSurname,
        response.getUser()?.userMiddlename,
        response.getUser()?.phone,
        response.getUser()?.email,
        response.getUser()?.passportName,
        response.getUser()?.passportSurname,
        response.getUser()?.passportNumber,
        response.getUser()?.passportIssuer,
        response.getUser()?.passportRegistration,
        response.getUser()?.isEmailDnd ?: false,
        response.getUser()?.isSubscriber ?: false,
        response.getUser()?.isStripeTokenRequired ?: false,
        response.getUser()?.isPerson ?: true,
        response.getUser()?.balance,
        response.getUser()?.balanceAvailable,
        response.getUser()?.senderNameForRecipients,
        response.getUser()?.sla,
        response.getUser()?.surveyResults,
        response.getUser()?.unreadNotificationsCategoryIds ?: emptyList(),
        response.getUser()?.defaultMotoboxFlagValue
    )

    // Copies the client from a client response as it is, with no safe call and no fallbacks, so
    // the result mirrors the client's values, including its nulls.
    @JvmOverloads
    constructor(response: ClientResponse) : this(
        response.getClient().userId,
        response.getClient().userName,
        response.getClient().userSurname,
        response.getClient().userMiddlename,
        response.getClient().phone,
        response.getClient().email,
        response.getClient().passportName,
        response.getClient().passportSurname,
        response.getClient().passportNumber,
        response.getClient().passportIssuer,
        response.getClient().passportRegistration,
        response.getClient().isEmailDnd,
        response.getClient().isSubscriber,
        response.getClient().isStripeTokenRequired,
        response.getClient().isPerson,
        response.getClient().balance,
        response.getClient().balanceAvailable,
        response.getClient().senderNameForRecipients,
        response.getClient().sla,
        response.getClient().surveyResults,
        response.getClient().unreadNotificationsCategoryIds,
        response.getClient().defaultMotoboxFlagValue
    )

    // Compares the twenty-two fields in declaration order and returns false at the first mismatch.
    // Nullable fields use ==, so two nulls count as equal, while a null and a value do not.
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is UserDto)
            return false

        if (userId != other.userId)
            return false

        if (userName != other.userName)
            return false

        if (userSurname != other.userSurname)
            return false

        if (userMiddlename != other.userMiddlename)
            return false

        if (phone != other.phone)
            return false

        if (email != other.email)
            return false

        if (passportName != other.passportName)
            return false

        if (passportSurname != other.passportSurname)
            return false

        if (passportNumber != other.passportNumber)
            return false

        if (passportIssuer != other.passportIssuer)
            return false

        if (passportRegistration != other.passportRegistration)
            return false

        if (isEmailDnd != other.isEmailDnd) {
            return false
        }

        if (isSubscriber != other.isSubscriber) {
            return false
        }

        if (isStripeTokenRequired != other.isStripeTokenRequired) {
            return false
        }

        if (isPerson != other.isPerson) {
            return false
        }

        if (balance != other.balance)
            return false

        if (balanceAvailable != other.balanceAvailable)
            return false

        if (senderNameForRecipients != other.senderNameForRecipients)
            return false

        // The nested sla and surveyResults objects are compared with their own equals; SlaDto is a
        // data class, so it compares by its flag.
        if (sla != other.sla)
            return false

        if (surveyResults != other.surveyResults)
            return false

        // List equality is order-sensitive: the same category ids in a different order make the
        // objects unequal.
        if (unreadNotificationsCategoryIds != other.unreadNotificationsCategoryIds)
            return false

        if (defaultMotoboxFlagValue != other.defaultMotoboxFlagValue)
            return false

        return true
    }

    // Folds the same fields as equals into one Int, multiplying by 31 before adding each field's
    // hash, so equal objects always get equal hashes. A null field adds 0. For example, userId 5
    // starts result at 5, and a null userName then gives 31 * 5 + 0 = 155. Int arithmetic wraps on
    // overflow, which is harmless for a hash.
    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + (userName?.hashCode() ?: 0)
        result = 31 * result + (userSurname?.hashCode() ?: 0)
        result = 31 * result + (userMiddlename?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (passportName?.hashCode() ?: 0)
        result = 31 * result + (passportSurname?.hashCode() ?: 0)
        result = 31 * result + (passportNumber?.hashCode() ?: 0)

        result = 31 * result + (passportIssuer?.hashCode() ?: 0)
        result = 31 * result + (passportRegistration?.hashCode() ?: 0)
        // Boolean hashes on the JVM are 1231 for true and 1237 for false, so flipping a flag
        // changes the result.
        result = 31 * result + isEmailDnd.hashCode()
        result = 31 * result + isSubscriber.hashCode()
        result = 31 * result + isStripeTokenRequired.hashCode()
        result = 31 * result + isPerson.hashCode()

        result = 31 * result + (balance?.hashCode() ?: 0)
        result = 31 * result + (balanceAvailable?.hashCode() ?: 0)
        result = 31 * result + (senderNameForRecipients?.hashCode() ?: 0)
        result = 31 * result + (sla?.hashCode() ?: 0)
        result = 31 * result + (surveyResults?.hashCode() ?: 0)
        // The list is never null here, so its hash is taken directly; an empty list contributes 1.
        result = 31 * result + unreadNotificationsCategoryIds.hashCode()
        result = 31 * result + (defaultMotoboxFlagValue?.hashCode() ?: 0)

        return result
    }

    // Prints every field, including phone, email and passport values, and a null field appears as
    // the text "null". Several labels differ from the property names: name, surname and middlename
    // for the user name fields, passportAddress for passportRegistration,
    // isEmailNotificationsEnabled for isEmailDnd and isEmailNewsEnabled for isSubscriber.
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("UserDto(")
            .append("userId=")
            .append(userId)
            .append(", name=")
            .append(userName)
            .append(", surname=")
            .append(userSurname)
            .append(", middlename=")
            .append(userMiddlename)
            .append(", phone=")
            .append(phone)
            .append(", email=")
            .append(email)
            .append(", passportName=")
            .append(passportName)
            .append(", passportSurname=")
            .append(passportSurname)
            .append(", passportNumber=")
            .append(passportNumber)
            .append(", passportIssuer=")
            .append(passportIssuer)
            .append(", passportAddress=")
            .append(passportRegistration)
            .append(", isEmailNotificationsEnabled=")
            .append(isEmailDnd)
            .append(", isEmailNewsEnabled=")
            .append(isSubscriber)
            .append(", isStripeTokenRequired=")
            .append(isStripeTokenRequired)
            .append(", isPerson=")
            .append(isPerson)
            .append(", balance=")
            .append(balance)
            .append(", balanceAvailable=")
            .append(balanceAvailable)
            .append(", senderNameForRecipients=")
            .append(senderNameForRecipients)
            .append(", sla=")
            .append(sla)
            .append(", surveyResults=")
            .append(surveyResults)
            .append(", unreadNotificationsCategoryIds=")
            .append(unreadNotificationsCategoryIds)
            .append(", defaultMotoboxFlagValue=")
            .append(defaultMotoboxFlagValue)
            .append(")")

        return sb.toString()
    }
}
