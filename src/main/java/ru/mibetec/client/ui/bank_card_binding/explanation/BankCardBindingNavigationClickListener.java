package ru.mibetec.client.ui.bank_card_binding.explanation;

import android.view.View;

import com.zenberel.delivery.client.ui.about.DateTimeAdapter;

/**
 * One click listener serves two buttons. Action 0 sends the click to backClick and any other value
 * goes to proceedClick, negatives included.
 */
public final class BankCardBindingNavigationClickListener implements View.OnClickListener {
    public final int action;
    public final BankCardBindingExplanationFragment fragment;

    public BankCardBindingNavigationClickListener(BankCardBindingExplanationFragment bankCardBindingExplanationFragment, int action) {
        this.action = action;
        this.fragment = bankCardBindingExplanationFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = action;

        BankCardBindingExplanationFragment bankCardBindingExplanationFragment = fragment;
        switch (i) {
            case 0:
                DateTimeAdapter dateTimeAdapter = BankCardBindingExplanationFragment.paramsFactory;
                bankCardBindingExplanationFragment.createPresenter().backClick();
                return;
            // Every non-zero action lands here, so a mistyped code silently becomes a proceed
            // click.
            default:
                DateTimeAdapter dateTimeAdapter2 = BankCardBindingExplanationFragment.paramsFactory;
                bankCardBindingExplanationFragment.createPresenter().proceedClick();
                return;
        }
    }
}
