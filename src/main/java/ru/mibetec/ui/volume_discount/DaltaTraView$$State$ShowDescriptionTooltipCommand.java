/*
 * Stores the title and text of a showDescriptionTooltip call for apply. Under
 * OneExecutionStateStrategy, the command is dropped once it has been applied, so a view attached
 * later does not show the tooltip again.
 */
package ru.mibetec.ui.volume_discount;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DaltaTraView$$State$ShowDescriptionTooltipCommand extends ViewCommand<DaltaTraMvpView> {
  public final CharSequence title;

  public final CharSequence text;

  final DaltaTraViewState viewState;

  public DaltaTraView$$State$ShowDescriptionTooltipCommand(DaltaTraViewState viewState,
      CharSequence title, CharSequence text) {
    super("showDescriptionTooltip", OneExecutionStateStrategy.class);
    this.viewState = viewState;
    this.title = title;
    this.text = text;
  }

  @Override
  public void apply(DaltaTraMvpView mMvpViewCall) {
    mMvpViewCall.showDescriptionTooltip(title, text);
  }
}
