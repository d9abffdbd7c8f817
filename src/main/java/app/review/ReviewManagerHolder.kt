package app.review

import android.content.Context
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Holds the Play review manager of the given context for AppReviewProvider.
 */
class ReviewManagerHolder(context: Context) {
    val reviewManager: Any = ReviewManagerFactory.create(context)
}
