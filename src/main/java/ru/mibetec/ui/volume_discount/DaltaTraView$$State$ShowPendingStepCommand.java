/*
 * Stores the hint, discount and progress of a showPendingStep call so that apply can replay them
 * on a view. Under AddToEndSingleStrategy, a newer call replaces the queued one.
 */
package ru.mibetec.ui.volume_discount;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DaltaTraView$$State$ShowPendingStepCommand extends ViewCommand<DaltaTraMvpView> {
  public final CharSequence hint;

  public final CharSequence discount;

  public final float progress;

  final DaltaTraViewState viewState;

  public DaltaTraView$$State$ShowPendingStepCommand(DaltaTraViewState viewState,
      CharSequence hint, CharSequence discount, float progress) {
    super("showPendingStep", AddToEndSingleStrategy.class);
    this.viewState = viewState;
    this.hint = hint;
    this.discount = discount;
    this.progress = progress;
  }

  @Override
  public void apply(DaltaTraMvpView mMvpViewCall) {
    mMvpViewCall.showPendingStep(hint, discount, progress);
  }
}
