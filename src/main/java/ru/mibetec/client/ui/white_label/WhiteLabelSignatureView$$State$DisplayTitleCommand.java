/*
 * Holds one displayTitle call and its title text as a command that the view state can queue and
 * replay through apply.
 */
package ru.mibetec.client.ui.white_label;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/** The displayTitle call that WhiteLabelSignatureViewState records and replays to views that attach later. */
public class WhiteLabelSignatureView$$State$DisplayTitleCommand extends ViewCommand<WhiteLabelSignatureView> {
  public final String titleText;

  final WhiteLabelSignatureViewState viewState;

  public WhiteLabelSignatureView$$State$DisplayTitleCommand(WhiteLabelSignatureViewState viewState, String titleText) {
    // Under AddToEndSingleStrategy a newer displayTitle command replaces the queued one, so only
    // the most recent title reaches a view that attaches later.
    super("displayTitle", AddToEndSingleStrategy.class);
    this.viewState = viewState;
    this.titleText = titleText;
  }

  @Override
  public void apply(WhiteLabelSignatureView mMvpViewCall) {
    mMvpViewCall.displayTitle(titleText);
  }
}
