/*
 * View click listener for SyveViaFragment that forwards taps to the fragment's presenter: index 0
 * calls confirmClick and any other index calls closeClick.
 */
package ru.mibetec.ui.tariff_details.details;

import android.view.View;

public final class SyveViaClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final SyveViaFragment fragment;

    /**
     * caseIndex comes from the second argument; the presenter is looked up on each click, not when
     * the listener is built.
     */
    public SyveViaClickListener(SyveViaFragment syveViaFragment, int i2) {
        this.caseIndex = i2;
        this.fragment = syveViaFragment;
    }

    @Override
    public final void onClick(View view) {
        int i2 = this.caseIndex;
        SyveViaFragment syveViaFragment = this.fragment;
        switch (i2) {
            case 0:
                {
                    SyveViaCompanion companion = SyveViaFragment.Companion;
                    syveViaFragment.getPresenter().confirmClick();
                    break;
                }
            default:
                {
                    SyveViaCompanion companion = SyveViaFragment.Companion;
                    syveViaFragment.getPresenter().closeClick();
                    break;
                }
        }
    }
}
