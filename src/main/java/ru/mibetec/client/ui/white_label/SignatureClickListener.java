/*
 * Routes clicks on the white-label signature screen to presenter actions. One listener class
 * serves two buttons, which are told apart by the action code given at construction.
 */
package ru.mibetec.client.ui.white_label;

import android.view.View;

public final class SignatureClickListener implements View.OnClickListener
{
    // 0 handles the back button, any other value the save button
    public final int action;
    public final WhiteLabelSignatureFragment fragment;

    public SignatureClickListener(WhiteLabelSignatureFragment fragment, int action)
    {
        this.action = action;
        this.fragment = fragment;
    }

    @Override public final void onClick(View view)
    {
        // Action 0 calls onBackButtonClick. The value 1, -1 or any other value falls to default
        // and calls onSaveClicked. Either call goes to the presenter that createPresenter returns.
        switch (this.action) {
            case 0: {
                WhiteLabelSignatureFragment.Companion companion = WhiteLabelSignatureFragment.Companion;
                fragment.createPresenter().onBackButtonClick();

                break;
            }
            default: {
                WhiteLabelSignatureFragment.Companion companion = WhiteLabelSignatureFragment.Companion;
                fragment.createPresenter().onSaveClicked();

                break;
            }
        }
    }
}
