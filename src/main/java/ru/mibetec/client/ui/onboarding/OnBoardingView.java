/*
 * Declares the display operations of the onboarding screen. Presenters call them through
 * OnBoardingViewState, which turns each call into a command. The raw List parameters carry
 * OnBoardingItem elements, as the matching command fields show.
 */
package ru.mibetec.client.ui.onboarding;

import java.util.List;

import moxy.MvpView;

public abstract interface OnBoardingView extends MvpView {

    public abstract void applyItemsToAdapter(List items);

    public abstract void measureItems(List items);

    public abstract void setAcceptCaption(String text);

    public abstract void setGlobalMode();

    public abstract void setLegacyMode();

    public abstract void setNextCaption(String text);

    public abstract void setSkipCaption(String text);

    public abstract void smoothScrollToPosition(int position);
}
