/*
 * Holds the signed-in client's profile as an immutable data class, so equality and copy cover
 * every field.
 */
package ru.mibetec.client.model.auth.local

import ru.mibetec.base.model.money.Money
import ru.mibetec.client.model.shared.survey.UserType

/**
 * Most text fields are nullable, while the flags, userId, the unread category list and single are
 * non-null; balance is Money, but balanceAvailable is plain text.
 */
data class User(
    val userId: Long,
    val name: String?,
    val surname: String?,
    val middlename: String?,
    val phone: String?,
    val email: String?,
    val passportName: String?,
    val passportSurname: String?,
    val passportNumber: String?,
    val passportIssuer: String?,
    val passportAddress: String?,
    val isEmailNotificationsEnabled: Boolean,
    val isEmailNewsEnabled: Boolean,
    val isStripeTokenRequired: Boolean,
    val isPerson: Boolean,
    val balance: Money?,
    val balanceAvailable: String?,
    val senderNameForRecipients: String?,
    val areNamedSmsDisabled: Boolean,
    val userType: UserType?,
    val unreadNotificationsCategoryIds: List<String>,
    val defaultMotoboxFlagValue: Boolean?,
    val single: String,
)
