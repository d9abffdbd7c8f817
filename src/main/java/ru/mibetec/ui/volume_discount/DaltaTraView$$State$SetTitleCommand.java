/*
 * Stores the title of a setTitle call so that apply can replay it on a view. Under
 * AddToEndSingleStrategy, only the most recent title stays queued.
 */
package ru.mibetec.ui.volume_discount;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DaltaTraView$$State$SetTitleCommand extends ViewCommand<DaltaTraMvpView> {
  public final CharSequence title;

  final DaltaTraViewState viewState;

  public DaltaTraView$$State$SetTitleCommand(DaltaTraViewState viewState, CharSequence title) {
    super("setTitle", AddToEndSingleStrategy.class);
    this.viewState = viewState;
    this.title = title;
  }

  @Override
  public void apply(DaltaTraMvpView mMvpViewCall) {
    mMvpViewCall.setTitle(title);
  }
}
