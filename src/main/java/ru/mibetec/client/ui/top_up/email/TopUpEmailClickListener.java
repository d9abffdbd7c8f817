/*
 * Routes clicks on the e-mail top-up screen to its presenter: kind 0 submits the text from the
 * e-mail input, and any other kind asks the presenter to go back.
 */
package ru.mibetec.client.ui.top_up.email;

import android.text.Editable;
import android.view.View;

public final class TopUpEmailClickListener implements View.OnClickListener {
    public final int kind;
    public final TopUpEmailFragment fragment;

    public TopUpEmailClickListener(TopUpEmailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // kind is fixed when the listener is built, so one class serves more than one button.
        switch (this.kind) {
            case 0: {
                // Submit the entered e-mail, treating a missing text as empty
                TopUpEmailPresenter presenter = this.fragment.getPresenter();
                Editable text = this.fragment.getBinding().emailInput.getText();
                String email;
                // The assignment inside the condition runs only when text is non-null, so email is
                // set on every path before submitClick runs.
                if (text == null || (email = text.toString()) == null) {
                    email = "";
                }
                presenter.submitClick(email);
                return;
            }
            default: {
                this.fragment.getPresenter().backClick();
                return;
            }
        }
    }
}
