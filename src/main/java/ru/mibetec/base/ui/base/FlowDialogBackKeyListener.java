package ru.mibetec.base.ui.base;

import android.content.DialogInterface;
import android.view.KeyEvent;

import java.util.HashMap;

// Back-key handler of BaseFlowDialogFragment: handlerId 2 of SameDayBackKeyListener, in its own class
// so that the flow dialog's base class does not reach the time-picker and notification screens.
public final class FlowDialogBackKeyListener implements DialogInterface.OnKeyListener {

  public final Object owner;

  public FlowDialogBackKeyListener(Object owner) {
    this.owner = owner;
  }

  @Override
  public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    boolean handled;
        final BaseFlowDialogFragment baseFlowDialogFragment = (BaseFlowDialogFragment) owner;
        @SuppressWarnings("unused") final HashMap routerCache = BaseFlowDialogFragment.Companion.getRouterCache();
        handled = false;
        // Only ACTION_UP (1) counts here, so one press calls onBackPressed once. The down event
        // returns false.
        if (keyCode == 4 && event.getAction() == 1) {
          baseFlowDialogFragment.onBackPressed();
          handled = true;
        }
        return handled;
  }
}
