/*
 * Stores the hint and discount of a showCompletedStep call so that apply can replay them on a
 * view. Under AddToEndSingleStrategy, a newer call replaces the queued one.
 */
package ru.mibetec.ui.volume_discount;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DaltaTraView$$State$ShowCompletedStepCommand extends ViewCommand<DaltaTraMvpView> {
  public final CharSequence hint;

  public final CharSequence discount;

  final DaltaTraViewState viewState;

  public DaltaTraView$$State$ShowCompletedStepCommand(DaltaTraViewState viewState, CharSequence hint, CharSequence discount) {
    super("showCompletedStep", AddToEndSingleStrategy.class);
    this.viewState = viewState;
    this.hint = hint;
    this.discount = discount;
  }

  @Override
  public void apply(DaltaTraMvpView mMvpViewCall) {
    mMvpViewCall.showCompletedStep(hint, discount);
  }
}
