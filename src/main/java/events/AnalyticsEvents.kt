package events

import app.analytics2.AnalyticsEvent

/** Events without parameters sent by the address selection screen. */
object AnalyticsEvents {
    val mapIconTapped = object : AnalyticsEvent("addressSelection_mapIcon_tapped") {}
}
