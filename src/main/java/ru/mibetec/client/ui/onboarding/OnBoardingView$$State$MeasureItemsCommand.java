/*
 * Records a call to measureItems with its item list. SkipStrategy keeps it out of the replay
 * queue, so only views attached when it is issued receive it.
 */
package ru.mibetec.client.ui.onboarding;

import java.util.List;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class OnBoardingView$$State$MeasureItemsCommand extends ViewCommand<OnBoardingView> {
  public final List<OnBoardingItem> items;

  public OnBoardingView$$State$MeasureItemsCommand(OnBoardingViewState viewState, List<OnBoardingItem> items) {
    super("measureItems", SkipStrategy.class);
    this.items = items;
  }

  @Override
  public void apply(OnBoardingView mvpView) {
    mvpView.measureItems(items);
  }
}
