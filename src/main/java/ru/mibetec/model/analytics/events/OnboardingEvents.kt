/*
 * Holds FlowType, which tells a regular onboarding flow from a survey flow.
 */
package ru.mibetec.model.analytics.events

class OnboardingEvents {

enum class FlowType {
    REGULAR, SURVEY
}
}
