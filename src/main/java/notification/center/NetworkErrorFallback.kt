/*
 * Handles an error for one fixed category page. When the error is an ApiException with any
 * network-error entry, it returns that page from the repository's stored notifications as a
 * successful Single. Otherwise it passes the error on.
 */
package notification.center

import io.reactivex.Single
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.client.model.notification_center.local.Notification
import ru.mibetec.client.model.notification_center.local.NotificationCategory

class NetworkErrorFallback constructor(
    private val repository: NotificationCenterServiceProviderImpl,
    private val category: NotificationCategory,
    private val page: Int,
    private val pageSize: Int
) : (Throwable) -> Single<List<Notification>> {
    override fun invoke(error: Throwable): Single<List<Notification>> {
        if (error is ApiException) {
            val isAnyNetworkError =
                error.apiErrors.any { it.apiErrorType == ApiErrorType.NETWORK_ERROR }
            // A category with nothing stored gives an empty page.
            if (isAnyNetworkError) {
                // show local data
                return Single.just(repository.getCategoryPage(category, page, pageSize))
            }
        }
        // Errors other than a network error are passed on unchanged.
        return Single.error(error)
    }
}
