/*
 * Packs many single-argument callbacks into one Function1 type, with the id fixed at construction
 * choosing which one invoke runs. The callbacks belong to several presenters, covering order
 * composition, address selection, order details, order maps and recipient points. The object holds
 * no presenter, so each case calls a static method or Logger2 and depends only on the argument.
 * invoke casts the argument to the type its case expects, so the caller must emit values that
 * match the id.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.storage.Logger2;

import com.zenberel.delivery.client.ui.orders.compose_buyout_web.ComposeBuyoutOrderWebPresenter;
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionConstantSupplier;
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenter;
import com.zenberel.delivery.client.ui.orders.details.details.DetailOrderPresenter;
import com.zenberel.delivery.client.ui.orders.details.details.FullscreenDetailOrderFlowPresenter;
import com.zenberel.delivery.client.ui.orders.details.flow.DetailOrderFlowPresenter;
import com.zenberel.delivery.client.ui.orders.details.map.DetailOrderMapFlowPresenter;
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointPresenter;
import com.zenberel.delivery.client.ui.recipient_point_detail.flow.DetailRecipientPointFlowPresenter;
import com.zenberel.delivery.client.ui.recipient_point_detail.map.DetailRecipientPointMapFlowPresenter;

import push2.LogMessageProvider;

import app.delivery.model.RecipientPoint;

import ru.mibetec.base.utils.ValueHolder;
import ru.mibetec.model.order.OrderEntity;
import ru.mibetec.model.order.local.OrderDetails;

public final class PresenterCallbackFunction implements Function1 {

    /**
     * Fixed for the object's life, so each instance behaves as exactly one of the callbacks below.
     */
    public final int id;

    public PresenterCallbackFunction(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each cast must match what the caller emits. For example, an instance made with 9 that
        // receives a Throwable throws ClassCastException instead of logging, while a null argument
        // passes any cast.
        switch (this.id) {
            case 0:
                // Case 0 is the only one that calls into ZenreRixConfirmationPresenter; the other
                // cases serve presenters from other screens.
                return ZenreRixConfirmationPresenter.logIgnoredError((Throwable) obj);
            case 1:
                return ComposeBuyoutOrderWebPresenter.logOrderRequestError((Throwable) obj);
            case 2:
                return ComposeBuyoutOrderWebPresenter.onOrderReceived((OrderEntity) obj);
            case 3:
                return ComposeBuyoutOrderWebPresenter.logOrderUpdateError((Throwable) obj);
            case 4:
                return ComposeBuyoutOrderWebPresenter.onValueReceived((ValueHolder) obj);
            case 5:
                return AddressSelectionPresenter.logSearchError((Throwable) obj);
            case 6:
                return AddressSelectionPresenter.logGeocodeError((Throwable) obj);
            case 7:
                return DetailOrderPresenter.logError((Throwable) obj);
            case 8:
                return FullscreenDetailOrderFlowPresenter.logError((Throwable) obj);
            case 9:
                return DetailOrderFlowPresenter.onOrderUpdated((OrderDetails) obj);
            case 10:
                return DetailOrderFlowPresenter.logError((Throwable) obj);
            case 11:
                return DetailOrderMapFlowPresenter.filterCameraIntent((DetailOrderMapFlowPresenter.CameraIntent) obj);
            case 12:
                return DetailOrderMapFlowPresenter.mapCameraIntent((DetailOrderMapFlowPresenter.CameraIntent) obj);
            case 13:
                return DetailOrderMapFlowPresenter.logError((Throwable) obj);
            case 14:
                return DetailOrderMapFlowPresenter.handleCameraIntent((DetailOrderMapFlowPresenter.CameraIntent) obj);
            case 15:
                return DetailOrderMapFlowPresenter.applyCameraIntent((DetailOrderMapFlowPresenter.CameraIntent) obj);
            case 16:
                return DetailOrderMapFlowPresenter.onOrderUpdated((OrderDetails) obj);
            case 17:
                return DetailOrderMapFlowPresenter.logOrderError((Throwable) obj);
            case 18:
                return DetailOrderMapFlowPresenter.logCameraError((Throwable) obj);
            case 19:
                {
                    List list = (List) obj;
                    return Unit.INSTANCE;
                }
            // Logs the throwable through Logger2 with a LogMessageProvider built from 9 and a
            // final argument of 2, then returns Unit like the delegating cases.
            case 20:
                Logger2.logThrowable((Throwable) obj, new LogMessageProvider(9), 2);
                return Unit.INSTANCE;
            // Cases 21, 22 and 24 log in the same way and differ only in the number passed to
            // AddressSelectionConstantSupplier: 17, 15 and 16.
            case 21:
                Logger2.logThrowable((Throwable) obj, new AddressSelectionConstantSupplier(17), 2);
                return Unit.INSTANCE;
            case 22:
                Logger2.logThrowable((Throwable) obj, new AddressSelectionConstantSupplier(15), 2);
                return Unit.INSTANCE;
            case 23:
                {
                    ValueHolder value = (ValueHolder) obj;
                    return Unit.INSTANCE;
                }
            case 24:
                Logger2.logThrowable((Throwable) obj, new AddressSelectionConstantSupplier(16), 2);
                return Unit.INSTANCE;
            case 25:
                return DetailRecipientPointPresenter.logError((Throwable) obj);
            case 26:
                return DetailRecipientPointFlowPresenter.onRecipientPointUpdated((RecipientPoint) obj);
            case 27:
                return DetailRecipientPointMapFlowPresenter.logError((Throwable) obj);
            case 28:
                return DetailRecipientPointMapFlowPresenter.logPointError((Throwable) obj);
            // Ids 29 and above, plus any negative id, end here and expect a RecipientPoint. Such
            // an instance given a Throwable fails with ClassCastException.
            default:
                return DetailRecipientPointMapFlowPresenter.onRecipientPointUpdated((RecipientPoint) obj);
        }
    }
}
