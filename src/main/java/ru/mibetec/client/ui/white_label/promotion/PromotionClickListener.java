/*
 * Turns clicks on the promotion screen's two buttons into presenter calls. The index given at
 * construction decides which button this instance serves.
 */
package ru.mibetec.client.ui.white_label.promotion;

import android.view.View;


public final class PromotionClickListener implements View.OnClickListener
{
    // 0 handles the ok button, any other value the cancel button
    public final int index;
    public final AlvoVikFragment fragment;

    public PromotionClickListener(AlvoVikFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 calls okClick; any other value, such as 1 or -1, calls cancelClick on the
        // presenter from createPresenter.
        switch (index) {
            case 0: {
                AlvoVikFragment.Companion companion = AlvoVikFragment.Companion;
                fragment.createPresenter().okClick();

                break;
            }
            default: {
                AlvoVikFragment.Companion companion = AlvoVikFragment.Companion;
                fragment.createPresenter().cancelClick();

                break;
            }
        }
    }
}
