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
     * Read through the storage-backed delegate under this key.
     */
    val lastReviewShownAt: DateTime? by storage.jsonProperty("previousDisplayDateString", { it.toString() }, { DateTime.parse(it) })

    /**
     * onLaunch runs only on success. onResult always runs and receives the success flag.
     */
    override fun requestReview(onLaunch: () -> Unit, onResult: (Boolean) -> Unit) {
        // Throws ClassCastException if reviewManager is not a ReviewManager. This task only requests the
        // review info.
        val task = (reviewManagerWrapper.reviewManager as ReviewManager).requestReviewFlow()
        task.addOnCompleteListener {
            if (it.isSuccessful) {
                onLaunch()
            }
            onResult(it.isSuccessful)
        }
    }
}
