package io.jaldafen.android.lib.full_image_view.view;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import io.jaldafen.android.lib.wss.jwt.JwtHandler;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

/**
 * One class for three call shapes; the constructor used sets kind, and kind picks the branch
 * invoke runs.
 */
public final class ViewLambda implements Function0 {
    public final int kind;
    public final int index;
    public final Object target;
    public final Object argument;

    /**
     * Sets kind 1: target holds the JwtHandler and argument holds the List.
     */
    public ViewLambda(int index2, JwtHandler carVin, List carStatus) {
        kind = 1;
        this.index = index2;
        this.target = carVin;
        this.argument = carStatus;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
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
            case 1:
                return JwtHandler.onItemAt(this.index, (JwtHandler) this.target, (List) this.argument);
            // Any kind other than 0 or 1 lands here; only the Regex constructor sets it, to 2.
            default:
                return Regex.a((Regex) this.target, (CharSequence) this.argument, this.index);
        }
    }

    public ViewLambda(SnapshotStateList snapshotStateList,
                      int i, Function1 function1) {
        kind = 0;
        this.target = snapshotStateList;
        this.index = i;
        this.argument = function1;
    }

    public ViewLambda(Regex regex,
                      CharSequence s, int i) {
        kind = 2;
        this.target = regex;
        this.argument = s;
        this.index = i;
    }
}
