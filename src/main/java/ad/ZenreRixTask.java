/*
 * Runs one of three actions on the owning OrderForm, chosen by step. Step 0 pushes FINISHED into
 * resultSubject. Step 1 replaces the running order pipeline subscription with a new one. Any other
 * step passes a new ComposeFormSupplier to Logger2.log under the tag "ZenreRixProvider".
 */
package ad;

import app.zenrerix.ComposeFormSupplier;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.internal.operators.completable.CompletableFromSingle;
import io.reactivex.internal.operators.single.SingleObserveOn;
import app.storage.Logger2;

import ru.mibetec.base.utils.BaseExtensionsKt;
import ru.mibetec.model.compose_order.local.CalculationRequestStatus;

public final class ZenreRixTask implements Action {
    public final int step;
    public final OrderForm owner;

    public ZenreRixTask(OrderForm owner, int step) {
        this.step = step;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int index = this.step;
        OrderForm orderForm = this.owner;

        switch (index) {
            case 0: {
                CalculationRequestStatus status = CalculationRequestStatus.FINISHED;
                orderForm.resultSubject.onNext(status);
                break;
            }
            case 1: {
                // The earlier subscription is cancelled before the new one is stored. Without
                // this, the old pipeline would keep running with nothing left holding a reference
                // to it.
                Disposable disposable = orderForm.disposable;
                if (disposable != null) {
                    disposable.dispose();
                }
                // Results are observed on the main thread. Wrapping the Single in
                // CompletableFromSingle means only success or error is passed on, and the emitted
                // value is dropped.
                SingleObserveOn observed = BaseExtensionsKt.observeOnMainSingle(orderForm.createOrderPipeline());
                orderForm.disposable = new CompletableFromSingle<>(observed).i().subscribe();
                break;
            }
            default: {
                ComposeFormSupplier supplier = new ComposeFormSupplier(orderForm, 0);
                Logger2.log("ZenreRixProvider", supplier);
                break;
            }
        }
    }
}
