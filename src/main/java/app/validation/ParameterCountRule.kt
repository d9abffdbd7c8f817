/*
 * Validation rule that accepts a function descriptor by how many elements its L() returns: none
 * for kind 0, and exactly one otherwise.
 */
package app.validation

import kotlin.reflect.jvm.internal.impl.load.java.descriptors.e_2

class ParameterCountRule(
    description: String,
    // 0 requires no value parameters, any other value requires exactly one
    @JvmField val kind: Int
) : ValidationRule(description, 1) {

    companion object {
        @JvmField
        val NO_PARAMETERS = ParameterCountRule("must have no value parameters", 0)

        @JvmField
        val SINGLE_PARAMETER = ParameterCountRule("must have a single value parameter", 1)
    }

    /**
     * Any nonzero kind, not only 1, takes the single-element check.
     */
    override fun isApplicable(functionDescriptor: e_2) = when (kind) {
        0 -> functionDescriptor.L().isEmpty()
        else -> functionDescriptor.L().size == 1
    }

}
