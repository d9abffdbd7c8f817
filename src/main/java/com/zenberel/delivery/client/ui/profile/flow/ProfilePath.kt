package com.zenberel.delivery.client.ui.profile.flow

/**
 * Maps deep-link paths to profile screens, with each object listing its hyphen and underscore
 * spellings.
 */
sealed class ProfilePath(
    vararg val links: String
) {
    data object Root : ProfilePath("profile")
    data object EditProfile : ProfilePath("profile/edit")
    data object NotificationCenter : ProfilePath("profile/notification-center", "profile/notification_center")
    data object ReferralProgram : ProfilePath("profile/referral-program", "profile/referral_program")
    data object SubscriptionPlan : ProfilePath("profile/subscription-plan", "profile/subscription_plan")
    data object TopUp : ProfilePath("profile/top-up", "profile/top_up")

    companion object {
        fun fromLink(link: String?): ProfilePath {
            if (link == null || link.isBlank()) return Root

            return link
                .substringAfter("app-links", link)
                .trim('/')
                .let { path ->
                    ProfilePath::class.sealedSubclasses
                        .firstOrNull { path in it.objectInstance?.links.orEmpty() }
                        ?.objectInstance
                } ?: Root
        }
    }
}
