/*
 * Click listener for an order row. Kind 0 reports the order id to the holder's
 * paymentIncreaseClicked, and any other kind shows the payment-increase hint as a bottom-sheet
 * alert.
 */
package app.orders.ui;

import android.view.View;

import app.delivery.model.OrderIdParams;

import kotlin.jvm.functions.Function1;

import ru.mibetec.base.ui.alerts.AlertStyle;

public final class ClickHandler implements View.OnClickListener {

    public final int kind;
    public final PaymentIncreaseViewHolder owner;
    public final OrderItem item;

    public ClickHandler(PaymentIncreaseViewHolder owner, OrderItem item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // There is no null check, so paymentIncreaseClicked must be set before a kind-0
                // click.
                Function1 paymentIncreaseClicked = owner.paymentIncreaseClicked;
                long orderId = item.orderId;
                paymentIncreaseClicked.invoke(new OrderIdParams(orderId));
                return;
            default:
                // Requires item.paymentIncreaseAction to be non-null.
                owner.showAlertMessage.invoke(
                    item.paymentIncreaseAction.hint,
                    AlertStyle.BOTTOM_SHEET_DIALOG
            );
        }
    }
}
