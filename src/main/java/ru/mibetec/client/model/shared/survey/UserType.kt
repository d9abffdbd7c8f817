package ru.mibetec.client.model.shared.survey

/**
 * Who the client orders for: surveyCode is the code of the "for_what" survey answer, analyticsValue
 * the user property sent to analytics (none for UNKNOWN).
 */
enum class UserType(val surveyCode: String?, val analyticsValue: String?) {
    PERSON("personal", "person"),
    BUSINESS("business", "business"),
    UNKNOWN(null, null),
}
