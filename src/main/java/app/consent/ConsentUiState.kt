package app.consent

/**
 * Lines without a checkbox never block, and an empty list passes.
 */
internal data class ConsentUiState(
    val lines: List<ConsentLine>
) {
    /** Проверяет, отмечены ли все требуемые чекбоксы */
    fun areRequiredChecked(): Boolean = lines.all { !it.withCheckbox || it.checked }
}
