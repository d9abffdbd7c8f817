package app.review

import com.talledor.base.jsonstorage.KeyValueStorage
import com.google.android.play.core.review.ReviewManager
import config.client.AppClientConfig
import org.joda.time.DateTime
import delegates.jsonProperty

/**
 * Provides and executes the in-app review flow of the Play Core review library.
 */
class AppReviewProvider(
    val settings: AppClientConfig,
    private val reviewManagerWrapper: ReviewManagerHolder,
    storage: KeyValueStorage,
) : AppReviewService {
    /**
     * Read and written (by RateOrderTimer) through the storage-backed delegate under this key.
     */
    var lastReviewShownAt: DateTime? by storage.jsonProperty("previousDisplayDateString", { it.toString() }, { DateTime.parse(it) })

    /**
     * onLaunch runs only when the review info is obtained and the flow launched. onResult always runs and receives
     * the success flag: false when no review info was obtained, else the launched flow's.
     */
    override fun requestReview(onLaunch: () -> Unit, onResult: (Boolean) -> Unit) {
        // Throws ClassCastException if reviewManager is not a ReviewManager. This task only requests the
        // review info; the flow is then launched on the holder's activity, and its completion gives the result.
        val reviewManager = reviewManagerWrapper.reviewManager as ReviewManager
        val task = reviewManager.requestReviewFlow()
        task.addOnCompleteListener {
            if (it.isSuccessful) {
                reviewManager.launchReviewFlow(reviewManagerWrapper.activity, it.result)
                    .addOnCompleteListener(CallbackAdapter { success -> onResult(success as Boolean) })
                onLaunch()
            } else {
                onResult(false)
            }
        }
    }
}
