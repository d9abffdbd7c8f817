/*
 * Forwards the app's analytics calls to Firebase Analytics and links the user id to Crashlytics
 * reports. The constructor turns on collection and gets Crashlytics from the default FirebaseApp.
 * Events are logged under their name with their own bundle. Monetary events also get currency and
 * value parameters.
 */
package analytics2

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker
import app.analytics2.UserProperty2
import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenberel.delivery.client.App
import app.analytics.events.MonetaryEvent
import ru.mibetec.model.analytics.base.AnalyticsSystemType

class FirebaseAnalyticsTracker(context: App) : AnalyticsTracker() {

  private val firebaseAnalytics: FirebaseAnalytics
  private val crashlytics: FirebaseCrashlytics

  override val systemType = AnalyticsSystemType.FIREBASE

  init {
    firebaseAnalytics = FirebaseAnalytics.getInstance(context).apply {
      setAnalyticsCollectionEnabled(true)
    }

    // Construction throws if the default FirebaseApp has no Crashlytics component, so no tracker
    // exists without one.
    crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java) ?: throw NullPointerException(
        "FirebaseCrashlytics component is not present."
    )
  }

  override fun onUserId(userId: Long?) {
    firebaseAnalytics.setUserId(userId?.toString())
    // Crashlytics takes a non-null string, so a null id is sent as an empty string. Analytics is
    // given null instead.
    val crashlyticsUserId = userId?.toString() ?: ""
    crashlytics.setUserId(crashlyticsUserId)
  }

  override fun trackUserProperty(property: UserProperty2) {
    firebaseAnalytics.setUserProperty(property.key, property.value)
  }

  override fun trackEvent(event: AnalyticsEvent) {
    with(event) {
      val eventBundle = getBundle().apply {
        // For example, an amount of 12.50 with currency code "USD" adds currency="USD" and
        // value=12.5 to the event's bundle.
        if (event is MonetaryEvent) {
          putString("currency", event.monetaryValue.currencyCode)
          putDouble("value", event.monetaryValue.amount.toDouble())
        }
      }
      firebaseAnalytics.logEvent(name, eventBundle)
    }
  }

  override fun trackRateOrderScreen() {
    val bundle = Bundle()
    // This screen view is logged directly as a screen_view event with a fixed screen name, not
    // through trackEvent.
    bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "rate_order_screen")
    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
  }
}
