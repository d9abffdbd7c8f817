/*
 * RxJava consumer that hands each value to a wrapped Function1 chosen by caseIndex: 0 and 1 cast
 * it to RateOrderErrorHandler, any other index to RateOrderCallback.
 */
package ru.mibetec.ui.rate_order;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class RateOrderConsumer implements Consumer {
    public final int caseIndex;
    public final Function1 callback;

    /**
     * caseIndex comes from the second argument; the callback's runtime type must match the cast
     * its case uses, or accept throws ClassCastException.
     */
    public RateOrderConsumer(Function1 function1, int i2) {
        this.caseIndex = i2;
        this.callback = function1;
    }

    @Override
    public final void accept(Object obj) {
        int i2 = this.caseIndex;
        Function1 function1 = this.callback;
        switch (i2) {
            case 0:
                ((RateOrderErrorHandler) function1).invoke(obj);
                break;
            case 1:
                ((RateOrderErrorHandler) function1).invoke(obj);
                break;
            default:
                ((RateOrderCallback) function1).invoke(obj);
                break;
        }
    }
}
