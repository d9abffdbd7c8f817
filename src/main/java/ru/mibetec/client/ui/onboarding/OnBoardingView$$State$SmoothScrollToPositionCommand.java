/*
 * Records a smoothScrollToPosition call with its target index. AddToEndSingleStrategy keeps only
 * the latest position, so a view attached later gets just the last one requested.
 */
package ru.mibetec.client.ui.onboarding;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class OnBoardingView$$State$SmoothScrollToPositionCommand extends ViewCommand<OnBoardingView> {
  public final int position;

  public OnBoardingView$$State$SmoothScrollToPositionCommand(OnBoardingViewState viewState, int position) {
    super("smoothScrollToPosition", AddToEndSingleStrategy.class);
    this.position = position;
  }

  @Override
  public void apply(OnBoardingView mvpView) {
    mvpView.smoothScrollToPosition(position);
  }
}
