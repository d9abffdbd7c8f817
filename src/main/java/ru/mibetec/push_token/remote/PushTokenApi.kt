/*
 * Retrofit call that POSTs device info to update-device-info and completes without reading a
 * response body.
 */
package ru.mibetec.push_token.remote

import retrofit2.http.Body
import retrofit2.http.POST as HttpPost

import io.reactivex.Completable

interface PushTokenApi {

  @HttpPost("update-device-info")
  fun addDeviceToken(@Body dto: PushTokenDto): Completable
}
