/*
 * Forwards each scroll change of the view it is attached to as a call to the fragment's presenter.
 * The call carries the recycler view's height and its current vertical scroll offset.
 */
package ru.mibetec.client.ui.orders_list.page.recipient_point;

import android.view.View;

import com.zenberel.delivery.client.ui.auto_update.DispatchAdapter;

public final class RecipientPointsScrollListener implements View.OnScrollChangeListener {
    public final RecipientPointsPageFragment fragment;

    public RecipientPointsScrollListener(RecipientPointsPageFragment recipientPointsPageFragment) {
        this.fragment = recipientPointsPageFragment;
    }

    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        DispatchAdapter autoUpdateHandler = RecipientPointsPageFragment.autoUpdateHandler;
        // The scroll coordinates passed to this method are not used; height and offset are read
        // fresh from the fragment's binding on every event. The binding therefore has to exist
        // whenever scrolling happens.
        this.fragment.getPresenter().onListScrolledY(this.fragment.getBinding().recyclerView.getHeight(), this.fragment.getBinding().recyclerView.computeVerticalScrollOffset());
    }
}
