/*
 * Routes a click to one of three handlers chosen by kind and passes each the stored position. Kind
 * 0 gets the ZenreRixLoadersPresenter from the fragment's property delegate and reports the
 * option. Kind 1 calls the BottomPanelSelectionView's onItemSelected and then dismisses that
 * panel. Any other kind calls the ButtonsRowView's onButtonClick.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.loaders;

import android.view.View;

import kotlin.jvm.functions.Function1;

import ru.mibetec.base.utils.BottomPanelSelectionView;
import ru.mibetec.client.ui.nps_survey.ButtonsRowView;

public final class ZenreRixLoadersClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int position;

    @Override
    public final void onClick(View view) {
        // The code casts target by kind alone, so a target that does not match its kind throws
        // ClassCastException on the first click.
        switch (this.kind) {
            case 0: {
                ZenreRixLoadersFragment fragment = (ZenreRixLoadersFragment) this.target;
                ((ZenreRixLoadersPresenter) fragment.presenterDelegate.getValue(fragment, ZenreRixLoadersFragment.delegatedProperties[1]))
                        .onOptionSelected(this.position);
                break;
            }
            case 1: {
                BottomPanelSelectionView selectionView = (BottomPanelSelectionView) this.target;
                selectionView.onItemSelected.invoke(this.position);
                selectionView.dismiss(true);
                break;
            }
            default: {
                Function1 onButtonClick = ((ButtonsRowView) this.target).onButtonClick;
                // When no callback is set, the click does nothing instead of throwing a
                // NullPointerException.
                if (onButtonClick != null) {
                    onButtonClick.invoke(this.position);
                }
                break;
            }
        }
    }

    public ZenreRixLoadersClickListener(Object target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }
}
