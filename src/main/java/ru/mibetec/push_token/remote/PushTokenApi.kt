package ru.mibetec.push_token.remote

import http.Body
import http.HttpPost

import io.reactivex.Completable

interface PushTokenApi {

  /**
   * Completable reports only success or error, so the response body never reaches the caller.
   */
  @HttpPost("update-device-info")
  fun addDeviceToken(@Body dto: PushTokenDto): Completable
}
