/*
 * Wraps one of eight parameterless fragment callbacks behind Function0, with the branch picked by
 * the kind fixed at construction. Kinds 0 and 3 build navigation screens, 1 and 2 forward tips
 * events to a presenter, 4 supplies the presenter, and the rest read launch arguments from the
 * fragment.
 */
package com.zenberel.delivery.client.ui.orders.details.flow;

import app.delivery.model.OrderIdParams;

import app.navigation.Screens;

import com.zenberel.delivery.client.ui.orders.compose.confirmation.ZenreRixConfirmationCallbackAdapter;
import com.zenberel.delivery.client.ui.orders.compose.confirmation.ZenreRixConfirmationPromotionAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// One class for several parameterless fragment callbacks, chosen by kind
public final class DetailOrderFlowLambda implements Function0 {
    public final int kind;
    public final DetailOrderFlowFragment fragment;

    public DetailOrderFlowLambda(DetailOrderFlowFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        DetailOrderFlowFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                return Screens.fragmentScreen(new ZenreRixConfirmationCallbackAdapter(fragment, 15));
            case 1:
                // Side-effect branches return Unit.INSTANCE so callers typed for a Kotlin () ->
                // Unit still get a value.
                fragment.createPresenter().onTipsClicked();
                return Unit.INSTANCE;
            case 2:
                fragment.createPresenter().tipsDialogDismissed();
                return Unit.INSTANCE;
            case 3:
                return Screens.fragmentScreen(new ZenreRixConfirmationPromotionAdapter(fragment, 12));
            case 4:
                return (DetailOrderFlowPresenter) fragment.getPresenterProvider().get();
            case 5:
                // requireArguments throws when the fragment has no arguments; an absent key here
                // yields 0 rather than an error.
                return new OrderIdParams(fragment.requireArguments().getLong("orderId"));
            case 6:
                return Boolean.valueOf(fragment.requireArguments().getBoolean("popupsAllowed"));
            // Any kind outside 0 to 6, such as 9 or -1, lands here and reads shouldOpenMessages.
            default:
                return Boolean.valueOf(fragment.requireArguments().getBoolean("shouldOpenMessages"));
        }
    }
}
