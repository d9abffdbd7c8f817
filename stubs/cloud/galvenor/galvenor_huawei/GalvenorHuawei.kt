// Stand-in for the Galvenor SDK's Huawei push provider (the SDK is served by no registry).
package cloud.galvenor.galvenor_huawei

import cloud.galvenor.mobile_sdk.pushes.PushService

object GalvenorHuawei : PushService {

    override val tag = "HCM"
}
