// Stand-in for the Galvenor mobile SDK's operation models (the SDK is served by no registry): the
// body of an operation, with the customer it is about and the customer's ids.
package cloud.galvenor.mobile_sdk.models.operation

class Ids(vararg pairs: Pair<String, String?>) : HashMap<String, String?>(pairs.toMap())

data class CustomerInfo(val ids: Ids? = null)

data class OperationBody(val customer: CustomerInfo? = null)
