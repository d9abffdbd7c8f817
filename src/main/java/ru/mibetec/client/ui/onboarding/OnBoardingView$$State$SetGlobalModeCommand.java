/*
 * Records a setGlobalMode call, which takes no arguments. AddToEndSingleStrategy keeps one such
 * command queued, so views attached later get it.
 */
package ru.mibetec.client.ui.onboarding;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class OnBoardingView$$State$SetGlobalModeCommand extends ViewCommand<OnBoardingView> {

  public OnBoardingView$$State$SetGlobalModeCommand(OnBoardingViewState viewState) {
    super("setGlobalMode", AddToEndSingleStrategy.class);
  }

  @Override
  public void apply(OnBoardingView mvpView) {
    mvpView.setGlobalMode();
  }
}
