/*
 * Empty abstract base; OrderSummary extends it but inherits no members.
 */
package ru.mibetec.model.order;

public abstract class OrderBase {
}
