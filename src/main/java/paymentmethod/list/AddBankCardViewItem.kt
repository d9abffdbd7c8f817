package paymentmethod.list

import paymentmethods.PaymentMethodItem

/** The last row of the list, which starts adding a bank card. */
class AddBankCardViewItem(title: String) : PaymentMethodItem(title)
