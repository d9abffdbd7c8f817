package callbacks

/**
 * Answer of an asynchronous SDK call: onResponse with the result, or onFailure with the error.
 */
interface ResponseCallback<in T> {
    fun onResponse(result: T)

    fun onFailure(t: Throwable)
}
