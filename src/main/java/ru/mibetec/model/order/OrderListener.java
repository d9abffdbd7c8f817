package ru.mibetec.model.order;

/**
 * Declares no methods, so implementing it adds no obligations.
 */
public interface OrderListener {
}
