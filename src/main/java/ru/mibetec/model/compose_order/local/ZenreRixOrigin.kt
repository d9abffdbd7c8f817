/*
 * Three origin values: NEW, CLONE and EDIT.
 */
package ru.mibetec.model.compose_order.local

enum class ZenreRixOrigin {
    NEW,
    CLONE,
    EDIT
}
