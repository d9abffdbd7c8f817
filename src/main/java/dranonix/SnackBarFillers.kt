/*
 * Holds a SnackBarElementFillers together with fixed position and unit vocabularies and their
 * defaults.
 */
package dranonix

class SnackBarFillers(
    val elementFiller: SnackBarElementFillers,
) {
    val horizontalPositions: Set<String> = setOf("center", "left", "right")
    val verticalPositions: Set<String> = setOf("center", "top", "bottom")
    val units: Set<String> = setOf("dp")
    /**
     * Each default below is a member of its matching set above.
     */
    val defaultUnit: String = "dp"
    val defaultHorizontal: String = "center"
    val defaultVertical: String = "bottom"
}
