/*
 * Holds one ChoiceCallback value as a read-only property.
 */
package dranonix

class SnackBarElementFillers(
    val closeButtonSnackbarFiller: ChoiceCallback,
)
