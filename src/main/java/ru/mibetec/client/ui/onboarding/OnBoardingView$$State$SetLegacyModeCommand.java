/*
 * Records a setLegacyMode call, which takes no arguments. AddToEndSingleStrategy keeps one such
 * command queued, so views attached later get it.
 */
package ru.mibetec.client.ui.onboarding;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class OnBoardingView$$State$SetLegacyModeCommand extends ViewCommand<OnBoardingView> {

  public OnBoardingView$$State$SetLegacyModeCommand(OnBoardingViewState viewState) {
    super("setLegacyMode", AddToEndSingleStrategy.class);
  }

  @Override
  public void apply(OnBoardingView mvpView) {
    mvpView.setLegacyMode();
  }
}
