/*
 * Callbacks for the debt orders screen: going back, and payment instructions for a phone number.
 */
package ru.mibetec.ui.debtorders;

public interface DebtOrdersListener {

    void backClick();

    void onPaymentInstructionPressed(String phoneNumber);

}
