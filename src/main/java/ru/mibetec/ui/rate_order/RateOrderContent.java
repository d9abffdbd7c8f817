/*
 * Compose content lambda that renders the rate order screen by passing the captured state and five
 * callbacks to InteropUtils.rateOrderScreen, in a fixed order: state, back, rating change, submit,
 * comment change, close.
 */
package ru.mibetec.ui.rate_order;

import androidx.compose.runtime.Composer;

import app.util.compose.InteropUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RateOrderContent implements Function2 {
    public final RateOrderModel state;
    public final Function0 onBack;
    public final Function1 onRatingChanged;
    public final Function1 onSubmit;
    public final Function1 onCommentChanged;
    public final Function0 onClose;

    /**
     * The trailing int argument is not stored; only the state and the callbacks are kept.
     */
    public RateOrderContent(RateOrderModel rateOrderModel, Function0 function0, Function1 function1, Function1 function12, Function1 function13, Function0 function02, int i) {
        this.state = rateOrderModel;
        this.onBack = function0;
        this.onRatingChanged = function1;
        this.onSubmit = function12;
        this.onCommentChanged = function13;
        this.onClose = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        InteropUtils.rateOrderScreen(this.state, this.onBack, this.onRatingChanged, this.onSubmit, this.onCommentChanged, this.onClose, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
