/*
 * Records a hideEntireView call as a Moxy view command to replay later through apply; under
 * AddToEndSingleStrategy, only the newest command of this type is kept.
 */
package ru.mibetec.ui.volume_discount;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DaltaTraView$$State$HideEntireViewCommand extends ViewCommand<DaltaTraMvpView> {
  final DaltaTraViewState viewState;

  public DaltaTraView$$State$HideEntireViewCommand(DaltaTraViewState viewState) {
    super("hideEntireView", AddToEndSingleStrategy.class);
    this.viewState = viewState;
  }

  @Override
  public void apply(DaltaTraMvpView mMvpViewCall) {
    mMvpViewCall.hideEntireView();
  }
}
