/*
 * Holds a raw and a formatted string with their index mappings in both directions, as built by
 * buildOffsetMapping.
 */
package com.zenberel.delivery.client.profile_ui.personal_data.view

data class Transformation2(
    val original: String,
    val formatted: String,
    val originalToTransformed: ArrayList<Int>,
    val transformedToOriginal: ArrayList<Int>
) {
    /**
     * The printed name is Transformation, not the class name.
     */
    override fun toString(): String =
        "Transformation(original=$original, formatted=$formatted, " +
            "originalToTransformed=$originalToTransformed, transformedToOriginal=$transformedToOriginal)"
}
