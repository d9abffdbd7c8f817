/*
 * Records a showEntireView call as a Moxy view command to replay later through apply; under
 * AddToEndSingleStrategy, only the newest command of this type is kept.
 */
package ru.mibetec.ui.volume_discount;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DaltaTraView$$State$ShowEntireViewCommand extends ViewCommand<DaltaTraMvpView> {
  final DaltaTraViewState viewState;

  public DaltaTraView$$State$ShowEntireViewCommand(DaltaTraViewState viewState) {
    super("showEntireView", AddToEndSingleStrategy.class);
    this.viewState = viewState;
  }

  @Override
  public void apply(DaltaTraMvpView mMvpViewCall) {
    mMvpViewCall.showEntireView();
  }
}
