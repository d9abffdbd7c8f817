package io.jaldafen.android.data.service

import io.jaldafen.android.lib.network.responses.PushSubResponse

/**
 * One attempt to unsubscribe the device from pushes for the given user.
 */
internal class SendPushUnsubscribeResponseCoroutine(
    private val service: CarrotService,
    private val userId: String,
    private val deviceId: String,
    private val authToken: String
) {
    /**
     * No catch here, so a failed call throws to the caller. The platform is the same "mobile" that
     * sendPushToken sends.
     */
    suspend fun invoke(): PushSubResponse = service.apiClient.unsubscribePush(userId, deviceId, "mobile", authToken)
}
