package io.jaldafen.android.lib.full_image_view.view;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One class for three call shapes; the constructor used sets kind, and kind picks the branch
 * invoke runs. Kinds 1 and 2, which no caller builds, stand in ViewLambdaUncalled.java.
 */
public final class ViewLambda implements Function0 {
    public final int kind;
    public final int index;
    public final Object target;
    public final Object argument;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
            default:
                {
                    // Mark the page's state, then notify the callback with its index.
                    SnapshotStateList states = (SnapshotStateList) this.target;
                    Function1 callback = (Function1) this.argument;
                    // Flags 4 give isLoading false, hasError true and hasDrawable false.
                    PageState pageState = new PageState(4);
                    int index = this.index;
                    // The list is updated before the callback runs, so the callback already sees
                    // the new state; index must be in range.
                    states.set(index, pageState);
                    callback.invoke(index);
                    return Unit.INSTANCE;
                }
        }
    }

    public ViewLambda(SnapshotStateList snapshotStateList,
                      int index, Function1 function1) {
        kind = 0;
        this.target = snapshotStateList;
        this.index = index;
        this.argument = function1;
    }
}
