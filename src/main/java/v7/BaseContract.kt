package v7

/**
 * The parent that shows the short error and success messages of the screens it hosts; the
 * order-details flow presenter is one.
 */
interface BaseContract {
    fun showErrorMessage(message: String)

    fun showSuccessMessage(message: String)
}
