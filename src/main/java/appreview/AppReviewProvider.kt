package appreview

import app.review.AppReviewService

/** The in-app review service, under the name the rating screen's factory gives it. */
typealias AppReviewProvider = AppReviewService
