/*
 * Status of a calculation request, either STARTED or FINISHED.
 */
package ru.mibetec.model.compose_order.local

enum class CalculationRequestStatus {
    STARTED,
    FINISHED
}
