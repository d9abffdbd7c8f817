/*
 * Empty abstract base with no fields or methods; SignatureEventFinal extends it.
 */
package ru.mibetec.client.ui.white_label;

public abstract class SignatureEvent {
}
