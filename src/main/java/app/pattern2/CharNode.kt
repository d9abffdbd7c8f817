package app.pattern2

import app.node.Pattern2Node
import app.step.StepResult

/**
 * node with single symbol
 *
 * in:  next node
 * out: always the next node with this node's value,
 *              marked as matched if the input symbol equals the value
 */
class CharNode(child: Pattern2Node, val value: Char) : Pattern2Node(child) {

    // always moves to the next node
    override fun step(c: Char): StepResult {
        return if (value == c) {
            // The last field is always null here, unlike BracedCharNode, which passes its value.
            StepResult(next!!, value, true, null)
        }
        else {
            StepResult(next!!, value, false, null)
        }
    }

    /**
     * Skipping gives the same step as a mismatch.
     */
    override fun skip(): StepResult = StepResult(next!!, value, false, null)

    override fun toString(): String {
        return "$value -> ${next?.toString()}"
    }
}
