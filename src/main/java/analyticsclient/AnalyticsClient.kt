package analyticsclient

import android.content.Context
import com.posthog.PostHogInterface
import com.posthog.android.PostHogAndroid
import com.posthog.android.PostHogAndroidConfig

/**
 * Creates the PostHog client that the app's PostHog tracker sends through. Its project key and
 * host are the settings posthog.apiKey and posthog.host (system properties).
 */
object AnalyticsClient {

    fun create(context: Context): PostHogInterface = PostHogAndroid.with(
        context,
        PostHogAndroidConfig(
            System.getProperty("posthog.apiKey", ""),
            System.getProperty("posthog.host", "http://localhost:8080")
        )
    )
}
