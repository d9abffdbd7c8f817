/*
 * Composable content lambda for the debt orders screen that picks one of three renderings by
 * caseIndex: the full screen built from the fragment's view model, a text block from a captured
 * String, or an order list from a captured List. Each call takes a Composer and an Integer of
 * change bits and returns Unit, and captured must match the type its case casts to, or the cast
 * throws ClassCastException.
 */
package ru.mibetec.ui.debtorders;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Z_2;
import androidx.compose.runtime.l_2;

import java.util.List;

import app.dialog.AlertDialogs;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import ru.mibetec.base.ui.base.BaseMvvmFragment;

public final class DebtOrdersContentLambda implements Function2 {
    public final int caseIndex;
    public final Object captured;

    /**
     * caseIndex comes from the third argument, and captured is stored as given, so the caller must
     * pair them: 0 with a DebtOrdersFragment, 1 with a String, any other index with a List.
     */
    public DebtOrdersContentLambda(Object obj, int i, int i2) {
        this.caseIndex = i2;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i2 = this.caseIndex;
        Object captured = this.captured;
        switch (i2) {

            case 0:
                {
                    BaseMvvmFragment debtOrdersFragment = (DebtOrdersFragment) captured;
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    // The low two bits of changed decide whether to render; for example changed 2
                    // gives (2 & 3) == 2 and shouldRender false, while 0 or 3 gives true.
                    boolean shouldRender = (changed & 3) != 2;
                    int flags = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.M(flags, shouldRender)) {
                        // The state is read fresh from the view model on each call that passes the
                        // check above, so the rendered screen follows the current state value.
                        DebtOrdersState state = (DebtOrdersState) androidx.compose.runtime.c_2.m(
                                ((DebtOrdersViewModel) debtOrdersFragment.getViewModel()).getState(), composerImpl).getValue();
                        // The view model is fetched again here rather than reused, so each
                        // remembered function reference is tied to the instance returned at this
                        // point.
                        DebtOrdersViewModel viewModel = (DebtOrdersViewModel) debtOrdersFragment.getViewModel();
                        boolean composerImpl2 = composerImpl.i(viewModel);
                        Object objJ = composerImpl.J();
                        Z_2 z_2 = l_2.a;
                        // Function references are remembered until the view model changes.
                        if (composerImpl2 || objJ == z_2) {
                            objJ = new DebtOrdersFragment$onCreateView$1$1$1(viewModel);
                            composerImpl.g0(objJ);
                        }
                        // The cast through KFunction means the stored object must be a function
                        // reference that also implements Function0.
                        Function0 viewModel2 = (Function0) (KFunction) objJ;
                        DebtOrdersViewModel viewModel3 = (DebtOrdersViewModel) debtOrdersFragment.getViewModel();
                        boolean composerImpl3 = composerImpl.i(viewModel3);
                        Object objJ2 = composerImpl.J();
                        // The second reference follows the same rule as the first, with its own
                        // stored slot, so the two are kept separately.
                        if (composerImpl3 || objJ2 == z_2) {
                            objJ2 = new DebtOrdersFragment$onCreateView$1$2$1(viewModel3);
                            composerImpl.g0(objJ2);
                        }
                        // Both references and the state go to the screen in this order: state, the
                        // zero-argument action, then the one-argument action.
                        AlertDialogs.screen(state, viewModel2, (Function1) (KFunction) objJ2, composerImpl, 0);
                    } else {
                        composerImpl.P();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    String str = (String) captured;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    AlertDialogs.textBlock(str, composer, androidx.compose.runtime.c_2.N(1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    List list = (List) captured;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // An empty list is passed on unchanged; this lambda adds no check of its own.
                    AlertDialogs.orderList(list, composer, androidx.compose.runtime.c_2.N(1));
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Shortcut for the full-screen case: it always sets caseIndex to 0.
     */
    public DebtOrdersContentLambda(DebtOrdersFragment debtOrdersFragment) {
        this.caseIndex = 0;
        this.captured = debtOrdersFragment;
    }
}
