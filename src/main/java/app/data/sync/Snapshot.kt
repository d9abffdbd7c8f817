/*
 * Pairs a resource status with the data it describes, so both arrive as one emission.
 */
package app.data.sync

data class Snapshot<out T : Any?>(
    val state: ResourceStatus,
    val data: T?
)
