package app.pattern2

import app.node.Pattern2Node
import app.step.StepResult

/**
 * node with single symbol with braces
 *
 * in:  next node
 * out: always the next node with this node's value,
 *              marked as matched if the input symbol equals the value
 */
class BracedCharNode(next: Pattern2Node?, val value: Char) : Pattern2Node(next) {

    // always moves to the next node
    override fun step(c: Char): StepResult {
        // Mismatches still advance; unlike CharNode, the value is also passed as the last field,
        // matched or not.
        val matched = value == c
        return if (matched) {
            StepResult(next!!, value, true, value)
        }
        else {
            StepResult(next!!, value, false, value)
        }
    }

    /**
     * Skipping never matches but still records the value; next must be non-null.
     */
    override fun skip(): StepResult = StepResult(next!!, value, false, value)

    override fun toString(): String {
        return "{$value} -> ${next?.toString()}"
    }

}
