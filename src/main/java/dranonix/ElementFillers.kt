/*
 * Holds one ModalElementFillers instance as a read-only property.
 */
package dranonix

class ElementFillers(
    val elementFiller: ModalElementFillers,
)
