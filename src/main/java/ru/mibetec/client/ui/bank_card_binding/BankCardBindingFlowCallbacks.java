/*
 * Callbacks the binding flow uses to report a back press, a failure or a success.
 */
package ru.mibetec.client.ui.bank_card_binding;

public interface BankCardBindingFlowCallbacks
{
    void backClick();
    void bindingFailed();
    void bindingSuccess();
}
