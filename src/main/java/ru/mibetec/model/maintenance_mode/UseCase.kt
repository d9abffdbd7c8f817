/*
 * Enumerates two use cases, ON_START and ON_CREATE_ORDER, with no other state.
 */
package ru.mibetec.model.maintenance_mode

enum class UseCase {
    ON_START,
    ON_CREATE_ORDER
}
