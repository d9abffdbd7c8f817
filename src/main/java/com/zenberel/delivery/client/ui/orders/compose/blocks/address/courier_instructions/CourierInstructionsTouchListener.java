/*
 * Touch listener shared by two unrelated uses, chosen by an action code, with two untyped payload
 * fields whose meaning depends on that code. Code 0 pairs a callback with a text view, and every
 * other code hands the event to the zoom control.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import ru.alneria.sdk.map.ZoomControl;
import ru.alneria.sdk.map.ZoomControlButton;
import ru.alneria.sdk.map.ZoomControlModel;

public final class CourierInstructionsTouchListener implements View.OnTouchListener {
    public final int action;

    /**
     * Holds a Function0 callback for action 0 and a ZoomControlModel for any other action.
     */
    public final Object first;

    /**
     * Holds a TextView for action 0 and a ZoomControlButton for any other action.
     */
    public final Object second;

    public CourierInstructionsTouchListener(int action, Object first, Object second) {
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.action) {
            case 0:
                Function0 callback = (Function0) this.first;
                TextView textView = (TextView) this.second;
                // On touch down run the callback; checkboxes handle their own click
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    callback.invoke();
                    if (!(textView instanceof CheckBox)) {
                        view.performClick();
                    }
                }
                // Returning true consumes every event of the gesture, including moves and
                // releases, so the view's own touch handling never runs for it.
                return true;
            default:
                // The zoom control's own result decides whether the event is consumed.
                return ZoomControl.a((ZoomControlModel) this.first, (ZoomControlButton) this.second, view, motionEvent);
        }
    }
}
