package app.review

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Holds the Play review manager of the given activity, and the activity that its review flow is launched on, for
 * AppReviewProvider.
 */
class ReviewManagerHolder(val activity: Activity) {
    val reviewManager: Any = ReviewManagerFactory.create(activity)
}
