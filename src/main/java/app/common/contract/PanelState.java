/*
 * Mutable per-panel record with public fields and no logic. ActionModeContentLayout gets one
 * through host.getPanelState(0) and passes it back to closePanel. Every field starts at its Java
 * default (null, 0 or false) until other code sets it.
 */
package app.common.contract;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;

import app.common.menu.IconMenuPresenter;
import app.common.menu.MenuModel;

public final class PanelState {

    public int featureId;
    public IconMenuPresenter iconMenuPresenter;
    public ContextThemeWrapper actionModeContext;
    public ActionModeContentLayout decorView;
    public View createdPanelView;
    public View shownPanelView;
    public MenuModel menu;
    public int background;
    public int gravity;
    public int windowAnimations;
    public boolean isHandled;
    public boolean isPrepared;
    public boolean isExpanded;
    public boolean isDecorated;
    public boolean isOpen;
    public Bundle frozenState;
}
