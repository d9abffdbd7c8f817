/*
 * Acts as a one-argument Kotlin callback whose behaviour is picked by the mode given at
 * construction. In mode 0 the argument is a ValueHolder. When its value is null, the handler
 * publishes a fresh empty ListState with null data to the active-order, completed-order and
 * recipient-point resources. It then clears the remote sync cache and every table of the user
 * database. In both cases it starts a translations update. Any other mode passes the argument, as
 * a Throwable, to the controller's completion subject. Both branches return Unit.
 */
package app.order.sync;

import app.compose.order.ZenreRixFunction;
import app.compose.order.RemoteSyncCache;
import app.data.sync.ListState;
import app.data.sync.PagedResource;

import io.reactivex.Single;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.mibetec.base.utils.ValueHolder;
import ru.mibetec.client.ui.cancel_order.CallbackAdapter;
import ru.mibetec.client.ui.orders_list.menu.MenuFunctionAdapter;
import ru.mibetec.model.order.OrdersRepository;
import ru.mibetec.model.order.RecipientPointsRepository;

public final class SyncResultHandler implements Function1 {
    // 0: handles the sync result, otherwise forwards the error to the completion subject
    public final int mode;
    public final StartupController controller;

    /**
     * Any mode other than 0, for example 1, selects the error-forwarding branch.
     */
    public SyncResultHandler(StartupController controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object o) {
        switch (mode) {
            case 0:
                {
                    // Mode 0 expects a ValueHolder, so any other argument type throws
                    // ClassCastException here.
                    Object value = ((ValueHolder) o).value;
                    StartupController startup = controller;
                    // Only a null value triggers the reset; a holder with a value goes straight to
                    // the translations update.
                    if (value == null) {
                        // Empty holder: reset cached lists and wipe local data
                        OrdersRepository ordersRepository = (OrdersRepository) startup.getOrderProvider();
                        // Each resource gets its own new ListState, so the three resets share no
                        // state object.
                        ordersRepository.getActiveOrdersResource().publishStateWithData(new ListState(), null);
                        ordersRepository.getCompletedOrdersResource().publishStateWithData(new ListState(), null);
                        // Recipient points come from a different provider than the orders, but
                        // they are reset the same way.
                        PagedResource pointsResource = ((RecipientPointsRepository) startup.getRecipientPointProvider()).getRecipientPointsResource();
                        pointsResource.publishStateWithData(new ListState(), null);
                        RemoteSyncCache cache = startup.getZenreRixInfoProvider().getNetworkResource();
                        // Empties the stored order-form info off the main thread, then refreshes it.
                        cache.clear();
                        // Stored tables are wiped only after the in-memory resources and the cache
                        // have been reset.
                        startup.getUserDatabase().getDatabase().clearAllTables();
                    }
                    // Runs for empty and filled holders alike: every user change refreshes the
                    // translations.
                    Single single = startup.getTranslationsProvider().update();
                    ZenreRixFunction onSuccess = new ZenreRixFunction(6);
                    MenuFunctionAdapter successConsumer = new MenuFunctionAdapter(onSuccess, 16);
                    ZenreRixFunction onError = new ZenreRixFunction(7);
                    // The success adapter receives the update result and the error adapter
                    // receives failures; the returned subscription is not kept.
                    single.subscribe(successConsumer, new CallbackAdapter(onError, 18));
                    return Unit.INSTANCE;
                }
            default:
                {
                    // An argument that is not a Throwable throws ClassCastException in this
                    // branch.
                    Throwable e = (Throwable) o;
                    controller.getCompletionSubject().onError(e);
                    return Unit.INSTANCE;
                }
        }
    }
}
