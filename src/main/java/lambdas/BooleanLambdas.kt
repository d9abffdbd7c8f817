package lambdas

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.error

/**
 * Small lambdas that capture one boolean, picked by [kind]. Kind 3 is the semantics block of
 * OutlinedInputField: a field in the error state is marked invalid for accessibility.
 */
class BooleanLambdas(private val flag: Boolean, private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (kind) {
            3 -> if (flag) receiver.error("Invalid input")
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
