/*
 * Copies the address with the client order id replaced, storing null when none is given.
 */
package ru.mibetec.model.compose_order.local

class ChangeClientOrderIdChangedUpdate(
        private val clientOrderId: String?
) : (ComposeAddress) -> ComposeAddress {
    override fun invoke(oldData: ComposeAddress): ComposeAddress =
            oldData.copy(clientOrderIdChanged = clientOrderId)
}
