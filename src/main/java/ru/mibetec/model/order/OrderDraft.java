/*
 * Abstract class with no members; it only names a type.
 */
package ru.mibetec.model.order;

public abstract class OrderDraft {
}
