/*
 * Request body for the device info update. The caller supplies the token, screen metrics, battery
 * capacity, device id, app version and push service, while the class fills in the device type and
 * model itself. Gson writes every field under its snake_case key, private ones included. Equality
 * and hashing cover all ten fields.
 */
package ru.mibetec.push_token.remote

import com.google.gson.annotations.SerializedName

import android.os.Build

class PushTokenDto(
  @SerializedName("device_token") private val deviceToken: String?,
  @SerializedName("screen_width") private val screenWidth: Int,
  @SerializedName("screen_height") private val screenHeight: Int,
  @SerializedName("screen_density") private val screenDensity: Int,
  @SerializedName("battery_capacity") private val batteryCapacity: Int?,
  @SerializedName("unique_device_id") private val uniqueDeviceId: String,
  @SerializedName("app_version") private val appVersion: String,
  @SerializedName("push_service") private val pushService: PushService?
) {

  /**
   * Fixed to "android" and not a constructor parameter, so callers cannot change it, yet Gson
   * still serializes it.
   */
  @SerializedName("device_type")
  private val deviceType = "android"
  /**
   * Read from Build.MODEL when the object is built, so instances made on one device always match
   * here.
   */
  @SerializedName("device_model")
  private val deviceModel: String = Build.MODEL

  /**
   * Gson writes each constant by its SerializedName value, so FIREBASE goes out as
   * "mobile_firebase"; service holds the same string for direct use.
   */
  enum class PushService(val service: String) {
    @SerializedName("mobile_huawei")
    HUAWEI("mobile_huawei"),
    @SerializedName("mobile_firebase")
    FIREBASE("mobile_firebase")
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PushTokenDto) return false

    if (deviceToken != other.deviceToken) return false
    if (deviceType != other.deviceType) return false
    if (deviceModel != other.deviceModel) return false
    if (screenWidth != other.screenWidth) return false
    if (screenHeight != other.screenHeight) return false
    if (screenDensity != other.screenDensity) return false
    if (batteryCapacity != other.batteryCapacity) return false
    if (uniqueDeviceId != other.uniqueDeviceId) return false
    if (appVersion != other.appVersion) return false
    if (pushService != other.pushService) return false

    return true
  }

  override fun hashCode(): Int {
    var result = deviceToken?.hashCode() ?: 0
    result = 31 * result + deviceType.hashCode()
    result = 31 * result + deviceModel.hashCode()
    result = 31 * result + screenWidth
    result = 31 * result + screenHeight
    result = 31 * result + screenDensity
    result = 31 * result + (batteryCapacity?.hashCode() ?: 0)
    result = 31 * result + uniqueDeviceId.hashCode()
    result = 31 * result + appVersion.hashCode()
    // A null pushService hashes to 0 through Kotlin's nullable hashCode extension, which matches
    // equals treating two null services as equal.
    result = 31 * result + pushService.hashCode()
    return result
  }

  override fun toString(): String {
    return "PushTokenDto(" +
      "deviceToken=$deviceToken" +
      ", deviceType=$deviceType" +
      ", deviceModel=$deviceModel" +
      ", screenWidth=$screenWidth" +
      ", screenHeight=$screenHeight" +
      ", screenDensity=$screenDensity" +
      ", batteryCapacity=$batteryCapacity" +
      ", uniqueDeviceId=$uniqueDeviceId" +
      ", appVersion=$appVersion" +
      ", pushService=$pushService" +
      ")"
  }
}
