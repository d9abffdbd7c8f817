package ru.mibetec.model.analytics.events

/**
 * Two flows only; reordering them changes each constant's ordinal value.
 */
enum class `OnboardingEvents$FlowType` {
    REGULAR, SURVEY
}
