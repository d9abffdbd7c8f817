// Stand-in for the Galvenor SDK's Firebase push provider (the SDK is served by no registry).
package cloud.galvenor.galvenor_firebase

import cloud.galvenor.mobile_sdk.pushes.PushService

object GalvenorFirebase : PushService {

    override val tag = "FCM"
}
