/*
 * Sits between the presenter and the real views. Each DaltaTraMvpView method wraps its arguments
 * in a matching command and passes it to viewCommands.beforeApply. When at least one view is
 * attached, it then calls the same method on each view and afterwards calls afterApply. The
 * strategy named by each command decides what the queue keeps, so a view attached later is brought
 * up to date by replaying the stored commands.
 */
package ru.mibetec.ui.volume_discount;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

public final class DaltaTraViewState extends MvpViewState<DaltaTraMvpView> implements DaltaTraMvpView {
  @Override
  public final void hideCompletedStep() {
    ViewCommand<DaltaTraMvpView> viewCommand = new DaltaTraView$$State$HideCompletedStepCommand(
        this);
    // beforeApply runs before the view check, so the command is queued even when no view is
    // attached, and it can be replayed on attach.
    this.viewCommands.beforeApply(viewCommand);

    // With no attached view, the early return also skips afterApply.
    if(hasNotView()) {
      return;
    }

    for( DaltaTraMvpView view : views) {
      view.hideCompletedStep();
    }

    // afterApply follows delivery to every view; a one-shot strategy uses this point to drop its
    // command.
    this.viewCommands.afterApply(viewCommand);
  }

  @Override
  public final void hideEntireView() {
    ViewCommand<DaltaTraMvpView> viewCommand = new DaltaTraView$$State$HideEntireViewCommand(
        this);
    this.viewCommands.beforeApply(viewCommand);

    if(hasNotView()) {
      return;
    }

    for( DaltaTraMvpView view : views) {
      view.hideEntireView();
    }

    this.viewCommands.afterApply(viewCommand);
  }

  @Override
  public final void showDescriptionTooltip(CharSequence title, CharSequence text) {
    ViewCommand<DaltaTraMvpView> viewCommand = new DaltaTraView$$State$ShowDescriptionTooltipCommand(
        this, title, text);
    // The tooltip's one-shot strategy keeps it queued only until it reaches a view.
    this.viewCommands.beforeApply(viewCommand);

    // When no view is attached, the tooltip waits in the queue and is shown once by the first view
    // that attaches.
    if(hasNotView()) {
      return;
    }

    for( DaltaTraMvpView view : views) {
      view.showDescriptionTooltip(title, text);
    }

    this.viewCommands.afterApply(viewCommand);
  }

  @Override
  public final void hidePendingStep() {
    ViewCommand<DaltaTraMvpView> viewCommand = new DaltaTraView$$State$HidePendingStepCommand(
        this);
    this.viewCommands.beforeApply(viewCommand);

    if(hasNotView()) {
      return;
    }

    for( DaltaTraMvpView view : views) {
      view.hidePendingStep();
    }

    this.viewCommands.afterApply(viewCommand);
  }

  @Override
  public final void showCompletedStep(CharSequence hint, CharSequence discount) {
    ViewCommand<DaltaTraMvpView> viewCommand = new DaltaTraView$$State$ShowCompletedStepCommand(
        this, hint, discount);
    // Under AddToEndSingleStrategy, this replaces any earlier queued showCompletedStep, so a
    // replay shows only the latest hint and discount.
    this.viewCommands.beforeApply(viewCommand);

    if(hasNotView()) {
      return;
    }

    for( DaltaTraMvpView view : views) {
      view.showCompletedStep(hint, discount);
    }

    this.viewCommands.afterApply(viewCommand);
  }

  @Override
  public final void showPendingStep(CharSequence hint, CharSequence discount, float progress) {
    ViewCommand<DaltaTraMvpView> viewCommand = new DaltaTraView$$State$ShowPendingStepCommand(
        this, hint, discount, progress);
    // Only the latest hint, discount and progress stay queued for views that attach later.
    this.viewCommands.beforeApply(viewCommand);

    if(hasNotView()) {
      return;
    }

    for( DaltaTraMvpView view : views) {
      view.showPendingStep(hint, discount, progress);
    }

    this.viewCommands.afterApply(viewCommand);
  }

  @Override
  public final void showEntireView() {
    ViewCommand<DaltaTraMvpView> viewCommand = new DaltaTraView$$State$ShowEntireViewCommand(
        this);
    this.viewCommands.beforeApply(viewCommand);

    if(hasNotView()) {
      return;
    }

    for( DaltaTraMvpView view : views) {
      view.showEntireView();
    }

    this.viewCommands.afterApply(viewCommand);
  }

  @Override
  public final void setTitle(CharSequence title) {
    ViewCommand<DaltaTraMvpView> viewCommand = new DaltaTraView$$State$SetTitleCommand(
        this, title);
    // The queue keeps only the latest title, so a view that attaches later receives just the
    // current title.
    this.viewCommands.beforeApply(viewCommand);

    if(hasNotView()) {
      return;
    }

    for( DaltaTraMvpView view : views) {
      view.setTitle(title);
    }

    this.viewCommands.afterApply(viewCommand);
  }
}
