package app.review

/**
 * Asks for the in-app review; AppReviewProvider runs it through the Play Core review library.
 */
interface AppReviewService {
    fun requestReview(onLaunch: () -> Unit, onResult: (Boolean) -> Unit)
}
