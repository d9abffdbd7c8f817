/*
 * Runnable whose index picks which fragment class's static field run reads: 0 reads
 * BankCardBindingWebFragment's, any other value reads TopUpWebPaymentFragment's. Reading a static
 * field makes the JVM initialize that class if it has not been initialized yet.
 */
package ru.mibetec.client.ui.bank_card_binding.binding;

import com.zenberel.delivery.client.profile_ui.account_delete.MiscUtils;
import ru.mibetec.client.ui.top_up.payment.TopUpWebPaymentFragment;

public final class BankCardBindingWebRunnable implements Runnable
{
	public final int index;
	public final Runnable task;

	// Each branch only reads the fragment's static field.
	@Override
	public final void run(){
		switch(this.index){
			case 0:
				{
					BankCardBindingWebFragment.Companion aboutHolder = BankCardBindingWebFragment.Companion;
					return;
				}
			default:
				{
					MiscUtils paymentHelper = TopUpWebPaymentFragment.companion;
					return;
				}
		}
	}

	public BankCardBindingWebRunnable(Runnable r, int i){
		this.index = i;
		this.task = r;
	}
}
