package ru.mibetec.model.analytics.systems.posthog

/** The set-analytics-id request body: the same map of analytics ids that AnalyticIdentificationApi sends. */
typealias SetAnalyticsIdBody = Map<String, String>
