package app.galvenor

import cloud.galvenor.mobile_sdk.models.operation.OperationBody

/** One Galvenor operation the app sends: its system name and body. */
data class GalvenorOperation(val name: String, val body: OperationBody)
