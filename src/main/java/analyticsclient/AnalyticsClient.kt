package analyticsclient

import android.content.Context
import com.posthog.PostHog
import com.posthog.PostHogConfig
import com.posthog.PostHogInterface

/**
 * Creates the PostHog client that the app's PostHog tracker sends through. Its project key and
 * host are the settings posthog.apiKey and posthog.host (system properties). It is the served core
 * client: the served Android wrapper (posthog-android 3.27.2) is built against core 5.2.0, whose
 * config it can't construct on the core 6.13.1 that the app's code needs.
 */
object AnalyticsClient {

    fun create(context: Context): PostHogInterface = PostHog.with(
        PostHogConfig(
            System.getProperty("posthog.apiKey", ""),
            System.getProperty("posthog.host", "http://localhost:8080")
        )
    )
}
