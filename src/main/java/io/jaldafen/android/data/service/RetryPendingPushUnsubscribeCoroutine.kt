package io.jaldafen.android.data.service

/**
 * Re-attempts a pending push unsubscribe once with the captured `userId`, `deviceId` and `token`.
 * A missing `deviceId` is sent as an empty string.
 */
internal class RetryPendingPushUnsubscribeCoroutine(
    private val service: CarrotService,
    private val userId: String,
    private val deviceId: String?,
    private val token: String
) {
    suspend fun invoke() {
        // There is one call and no loop here. Any exception goes to the caller.
        service.sendPushUnsubscribe(userId, deviceId.orEmpty(), token)
    }
}
