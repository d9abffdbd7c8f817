/*
 * Acts as a single-argument function whose mode picks one of two roles. In mode 0 it turns a
 * categories response into local categories and replaces the repository's cached list with them.
 * In any other mode it takes an error: if the error is an API error that includes a network error,
 * it returns the cached categories as a Single, and otherwise a failed Single.
 */
package notification.center

import io.reactivex.Single
import notifications.NotificationCategoriesResponse
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.client.model.notification_center.local.NotificationCategory

class CategoriesFunction constructor(
    val repository: NotificationCenterServiceProviderImpl,
    private val mode: Int,
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (mode) {
            0 -> {
                val response = value as NotificationCategoriesResponse
                // Convert models
                val categories = response.categories.map { NotificationCategory(it) }
                // Save responded categories
                repository.categories.clear()
                repository.categories.addAll(categories)
                return categories
            }
            else -> {
                val error = value as Throwable
                if (error is ApiException) {
                    val isAnyNetworkError =
                        error.apiErrors.any { it.apiErrorType == ApiErrorType.NETWORK_ERROR }
                    // Returns whatever the last mode-0 call stored, which may be an empty list.
                    if (isAnyNetworkError) {
                        // show local data
                        return Single.just(repository.categories)
                    }
                }
                // Non-API errors, and API errors without a network error, are passed on unchanged.
                return Single.error<Any>(error)
            }
        }
    }
}
