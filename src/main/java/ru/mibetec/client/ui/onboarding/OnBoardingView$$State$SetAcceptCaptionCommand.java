/*
 * Records a setAcceptCaption call with its text. AddToEndSingleStrategy keeps only the newest
 * command of this class, so views attached later get the latest caption.
 */
package ru.mibetec.client.ui.onboarding;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class OnBoardingView$$State$SetAcceptCaptionCommand extends ViewCommand<OnBoardingView> {
  public final String text;

  public OnBoardingView$$State$SetAcceptCaptionCommand(OnBoardingViewState viewState, String text) {
    super("setAcceptCaption", AddToEndSingleStrategy.class);
    this.text = text;
  }

  @Override
  public void apply(OnBoardingView mvpView) {
    mvpView.setAcceptCaption(text);
  }
}
