package panels

/**
 * A bottom panel's dismiss callback; kind 18, the cancel-order panel, needs nothing more once the
 * panel has closed.
 */
class PanelLambda(val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
