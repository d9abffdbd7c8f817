/*
 * An OrderBase state holding a failure, which validateOrderCancel returns for network and server
 * errors.
 */
package ru.mibetec.model.order

class ErrorState(
    val error: Throwable
) : OrderBase()
