/*
 * A Moxy view with two argument-free commands, collapse and dismiss.
 */
package ru.mibetec.base.ui.trivial;

import moxy.MvpView;

public interface TrivialBottomPanelFlowView extends MvpView {
    void collapse();

    void dismiss();
}
