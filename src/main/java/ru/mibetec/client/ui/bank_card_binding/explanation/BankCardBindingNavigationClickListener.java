/*
 * Routes a click on the explanation screen to the presenter from the fragment's createPresenter.
 * Action 0 calls backClick, and every other value calls proceedClick.
 */
package ru.mibetec.client.ui.bank_card_binding.explanation;

import android.view.View;


public final class BankCardBindingNavigationClickListener implements View.OnClickListener {
    public final int action;
    public final BankCardBindingExplanationFragment fragment;

    public BankCardBindingNavigationClickListener(BankCardBindingExplanationFragment bankCardBindingExplanationFragment, int action) {
        this.action = action;
        this.fragment = bankCardBindingExplanationFragment;
    }

    @Override
    public final void onClick(View view) {
        BankCardBindingExplanationFragment bankCardBindingExplanationFragment = fragment;
        switch (action) {
            case 0:
                bankCardBindingExplanationFragment.createPresenter().backClick();
                return;
            // Any action other than 0, not only 1, ends up in proceedClick.
            default:
                bankCardBindingExplanationFragment.createPresenter().proceedClick();
                return;
        }
    }
}
