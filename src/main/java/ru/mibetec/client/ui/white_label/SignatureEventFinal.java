/*
 * Final subtype of SignatureEvent with no fields, so it carries no data beyond its type.
 */
package ru.mibetec.client.ui.white_label;

public final class SignatureEventFinal extends SignatureEvent {
}
