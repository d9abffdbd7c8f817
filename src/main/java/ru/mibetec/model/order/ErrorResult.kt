/*
 * An OrderEntity result that carries the Throwable a request failed with.
 */
package ru.mibetec.model.order

class ErrorResult(
    val throwable: Throwable
) : OrderEntity()
