/*
 * Composable body for the order notification screen. When Compose lets it run, it collects the
 * fragment's view-model state and passes it, with primary, secondary and URL click callbacks, to
 * OrderNotificationsContent. Each callback is kept in a remembered slot and rebuilt only when the
 * fragment instance changes or the slot is still empty. Otherwise the group is skipped.
 */
package ru.mibetec.model.order_notification;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OrderNotificationContent implements Function2 {
    public final OrderNotificationFragment viewModel;

    public OrderNotificationContent(OrderNotificationFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = (Integer) obj2;
        // shouldRun is false only when the low two bits equal 2: flags 2 give false and flags 3
        // give true; bit 0 is passed on separately.
        boolean shouldRun = (changedFlags & 3) != 2;
        int forced = changedFlags & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldRun, forced)) {
            final OrderNotificationFragment viewModel = this.viewModel;
            OrderNotificationViewState state = SnapshotStateKt.collectAsState(viewModel.getViewModel().getState(), null, composerImpl, 0, 1).getValue();
            // each callback is remembered until the fragment changes
            boolean changed = composerImpl.changed(viewModel);
            Object o2 = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The empty sentinel marks a slot never filled, so the first pass creates the
            // callback.
            if (changed || o2 == empty) {
                o2 = new OrderNotificationCallable(viewModel, 0);
                composerImpl.updateRememberedValue(o2);
            }
            final Function0 onPrimaryClick = (Function0) o2;
            // Remembered slots are read by position, so these three blocks must keep this order in
            // every composition.
            boolean changed2 = composerImpl.changed(viewModel);
            Object o3 = composerImpl.rememberedValue();
            if (changed2 || o3 == empty) {
                o3 = new OrderNotificationCallable(viewModel, 2);
                composerImpl.updateRememberedValue(o3);
            }
            final Function0 onSecondaryClick = (Function0) o3;
            boolean changed3 = composerImpl.changed(viewModel);
            Object o4 = composerImpl.rememberedValue();
            if (changed3 || o4 == empty) {
                o4 = new UrlClickHandler(viewModel);
                composerImpl.updateRememberedValue(o4);
            }
            OrderNotificationComposables.OrderNotificationsContent(state, onPrimaryClick, onSecondaryClick, (Function1) o4, composerImpl, 0);
        } else {
            // When skipped, the output from the previous composition is kept.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
