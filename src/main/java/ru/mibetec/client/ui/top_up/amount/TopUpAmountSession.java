package ru.mibetec.client.ui.top_up.amount;

/**
 * Adds no members; all behaviour comes from the superclass.
 */
public final class TopUpAmountSession extends android.support.v4.media.session.b {
}
