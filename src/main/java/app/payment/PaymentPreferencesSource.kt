package app.payment

/** Where the order form's payment defaults come from (PaymentPreferences keeps them in storage). */
interface PaymentPreferencesSource
