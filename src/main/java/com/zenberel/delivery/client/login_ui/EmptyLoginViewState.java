/*
 * Adds no commands or behaviour of its own beyond MvpViewState.
 */
package com.zenberel.delivery.client.login_ui;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

public final class EmptyLoginViewState extends MvpViewState<MvpView> implements MvpView {
}
