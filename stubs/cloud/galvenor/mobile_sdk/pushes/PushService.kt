// Stand-in for the Galvenor mobile SDK's push-provider type (the SDK is served by no registry):
// one push provider (Firebase, Huawei) the SDK can deliver marketing pushes through.
package cloud.galvenor.mobile_sdk.pushes

interface PushService {

    val tag: String
}
