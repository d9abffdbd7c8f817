package ru.mibetec.client.ui.bank_card_binding;

import io.reactivex.Observable;

/**
 * Raw Observable: the element type is not fixed here, so subscribers cast.
 */
public interface BankCardBindingExplanationContract
{
	/** Источник настроек привязки карты */
	Observable getBindingConfigObservable();

	/** Событие: пользователь прочитал объяснение и продолжает к привязке */
	void explanationProceed();

	/** Событие: пользователь нажал кнопку назад */
	void explanationBackClick();
}
