package ru.mibetec.base.ui.alerts

/**
 * Вариант отображения диалогового окна.
 */
enum class AlertStyle {
    // По центру экрана
    POPUP_DIALOG,

    // Внизу экрана во всю ширину
    BOTTOM_SHEET_DIALOG,
}
