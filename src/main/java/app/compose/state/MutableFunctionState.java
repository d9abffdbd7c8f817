/*
 * Pairs a function with a state object built by androidx.compose.runtime.c_2.B from a
 * StateInitializer seeded with the given int.
 */
package app.compose.state;

import androidx.compose.runtime.h0_2;
import kotlin.jvm.functions.Function1;

public final class MutableFunctionState implements FunctionState {
    public final Function1 function;

    public final h0_2 state;

    public MutableFunctionState(Function1 function1, int i) {
        function = function1;
        state = androidx.compose.runtime.c_2.B(new StateInitializer(i));
    }
}
