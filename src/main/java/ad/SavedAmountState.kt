/*
 * A form UI state that carries only a saved money amount.
 */
package ad

import ru.mibetec.base.model.money.Money

class SavedAmountState(@JvmField val savedAmount: Money) : OrderFormUiState()
