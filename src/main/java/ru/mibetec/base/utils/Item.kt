package ru.mibetec.base.utils

/**
 * Пункт в диалоге выбора
 *
 * @param title Текст заголовка
 * @param subtitle Текст под заголовком
 * @param tag Метка быстрого доступа к пункту меню
 * @param isSelected Флаг выбора пункта
 */
data class Item(
    val title: String,
    val subtitle: String? = null,
    val tag: String,
    var isSelected: Boolean
)

typealias SelectionItem = Item
