/*
 * Records a setSkipCaption call with its text. AddToEndSingleStrategy replaces any earlier command
 * of this class, so replay gives the newest caption.
 */
package ru.mibetec.client.ui.onboarding;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class OnBoardingView$$State$SetSkipCaptionCommand extends ViewCommand<OnBoardingView> {
  public final String text;

  public OnBoardingView$$State$SetSkipCaptionCommand(OnBoardingViewState viewState, String text) {
    super("setSkipCaption", AddToEndSingleStrategy.class);
    this.text = text;
  }

  @Override
  public void apply(OnBoardingView mvpView) {
    mvpView.setSkipCaption(text);
  }
}
