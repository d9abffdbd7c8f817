/*
 * Wraps a single StaticWarning value as a read-only property.
 */
package dranonix

class ModalElementFillers(
    val closeButtonModalFiller: StaticWarning,
)
