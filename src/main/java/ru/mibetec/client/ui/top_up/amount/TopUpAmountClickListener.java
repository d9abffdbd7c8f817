/*
 * Click handler for the top-up amount fragment that picks its action from the index given at
 * construction. Index 0 sends fabClick to the presenter, and any other index sends backClick. In
 * both branches the presenter comes from the fragment's createPresenter() at the moment of the
 * click.
 */
package ru.mibetec.client.ui.top_up.amount;

import android.view.View;

import com.zenberel.delivery.client.ui.auto_update.AutoUpdateFacadeFactory;

public final class TopUpAmountClickListener implements View.OnClickListener {
    public final int index;
    public final TopUpAmountFragment fragment;

    @Override
    public final void onClick(View view) {
        int i = this.index;
        TopUpAmountFragment topUpAmountFragment = this.fragment;
        // The switch has only one explicit case, so any non-zero index, whether 1 or -5, takes the
        // back branch.
        switch (i) {
            case 0:
                AutoUpdateFacadeFactory autoUpdateFacadeFactory = TopUpAmountFragment.FACTORY;
                TopUpAmountPresenter createPresenter = topUpAmountFragment.createPresenter();
                createPresenter.fabClick();
                return;
            default:
                AutoUpdateFacadeFactory autoUpdateFacadeFactory2 = TopUpAmountFragment.FACTORY;
                TopUpAmountPresenter createPresenter2 = topUpAmountFragment.createPresenter();
                createPresenter2.backClick();
                return;
        }
    }

    /**
     * The index is fixed for the life of the listener; for example, new
     * TopUpAmountClickListener(fragment, 1) always acts as back.
     */
    public TopUpAmountClickListener(TopUpAmountFragment topUpAmountFragment, int i) {
        this.index = i;
        this.fragment = topUpAmountFragment;
    }
}
