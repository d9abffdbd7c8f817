package ru.mibetec.ui.volume_discount;

import moxy.MvpView;

/**
 * Implemented by the real view and by DaltaTraViewState; a method added here needs a
 * matching command and state override.
 */
public interface DaltaTraMvpView extends MvpView {
	void hideCompletedStep();

	void hideEntireView();

	void showDescriptionTooltip(CharSequence title, CharSequence text);

	void hidePendingStep();

	void showCompletedStep(CharSequence hint, CharSequence discount);

	void showPendingStep(CharSequence hint, CharSequence discount, float progress);

	void showEntireView();

	void setTitle(CharSequence title);
}
