/*
 * Kotlin no-argument function whose result is chosen by the case id fixed at construction: id 2
 * returns a fixed error message, and any other id returns Unit.
 */
package com.zenberel.delivery.client.payment_method_ui.shared;

import com.zenberel.delivery.client.ui.about.AboutFragment;
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shared supplier whose result depends on the case id it was created with.
 */
public final class PresenterLookup implements Function0 {
  public final int caseId;

  public PresenterLookup(int caseId) {
    this.caseId = caseId;
  }

  @Override
  public final Object invoke() {
    // For example, new PresenterLookup(2).invoke() gives the message string, while ids 0 or 5 give
    // Unit.INSTANCE.
    switch (caseId) {
      case 2:
        {
          AboutFragment.Companion companion = AboutFragment.Companion;
          return "Cannot open document";
        }
      default:
        {
          AddressSelectionFragment.Companion companion = AddressSelectionFragment.Companion;
          return Unit.INSTANCE;
        }
    }
  }
}
