/*
 * Moxy view contract for the top-up screen with a single exit() command.
 */
package ru.mibetec.client.ui.top_up;

import moxy.MvpView;

public interface TopUpView extends MvpView {
    void exit();
}
