/*
 * Empty subclass of ScreenModule that adds no members of its own.
 */
package ru.mibetec.client.ui.top_up.amount;

public final class TopUpAmountSession extends app.ui.dispatch.ScreenModule {
}
