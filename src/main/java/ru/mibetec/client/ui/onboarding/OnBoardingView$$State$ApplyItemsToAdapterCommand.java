/*
 * Records a call to applyItemsToAdapter with its item list so that OnBoardingViewState can route
 * it through the Moxy queue. Under SkipStrategy it is not kept, so views attached later never get
 * it.
 */
package ru.mibetec.client.ui.onboarding;

import java.util.List;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class OnBoardingView$$State$ApplyItemsToAdapterCommand extends ViewCommand<OnBoardingView> {
  public final List<OnBoardingItem> items;

  public OnBoardingView$$State$ApplyItemsToAdapterCommand(OnBoardingViewState viewState, List<OnBoardingItem> items) {
    super("applyItemsToAdapter", SkipStrategy.class);
    this.items = items;
  }

  @Override
  public void apply(OnBoardingView mvpView) {
    mvpView.applyItemsToAdapter(items);
  }
}
