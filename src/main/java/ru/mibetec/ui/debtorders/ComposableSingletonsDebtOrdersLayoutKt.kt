/*
 * Holds three composable lambdas that each render DebtOrdersLayout with a fixed
 * DebtOrdersViewModel.State and empty onBackClick and onPaymentInstructionClick handlers. The
 * three states share the same title, header, description and footer2 button and differ only in
 * body: a Content list of records, Loading, or Failure. Each lambda is a mutable var exposed as a
 * plain JVM field through @JvmField.
 */
package ru.mibetec.ui.debtorders

import androidx.compose.runtime.Composable

internal object ComposableSingletonsDebtOrdersLayoutKt {
  /**
   * Content state with five records; the "Total:" row is passed as an ordinary Record at the end
   * of the list, so the layout gets it like any order row. Amounts are ready-made display strings
   * rather than numbers, so mixed forms such as "15,4$" reach the layout unchanged.
   */
  @JvmField
  var `lambda-1`: @Composable () -> Unit = {
        DebtOrdersLayout(
            state = DebtOrdersViewModel.State(
                title = "Debt Orders",
                header = "Внимание, у вас имеются неоплаченные заказы",
                description = "Погасите долг любым удобным вам способом.",
                body = DebtOrdersViewModel.State.Body.Content(
                    records = listOf(
                        DebtOrdersViewModel.State.Record(
                            id = "Order #1", amount = "156$"
                        ), DebtOrdersViewModel.State.Record(
                            id = "Order #2", amount = "15635$"
                        ), DebtOrdersViewModel.State.Record(
                            id = "Order #3", amount = "15$"
                        ), DebtOrdersViewModel.State.Record(
                            id = "Order #4", amount = "15,4$"
                        ), DebtOrdersViewModel.State.Record(
                            id = "Total:", amount = "2000$"
                        )
                    )
                ),
                footer2 = DebtOrdersViewModel.State.Button2("Guidelines", "")
            ), onBackClick = {},
            onPaymentInstructionClick = {}
        )
    }

  /**
   * Loading state; every other field matches lambda-1, so only the body decides what appears
   * between the description and the footer.
   */
  @JvmField
  var `lambda-2`: @Composable () -> Unit = {
        DebtOrdersLayout(
            state = DebtOrdersViewModel.State(
                title = "Debt Orders",
                header = "Внимание, у вас имеются неоплаченные заказы",
                description = "Погасите долг любым удобным вам способом.",
                body = DebtOrdersViewModel.State.Body.Loading,
                footer2 = DebtOrdersViewModel.State.Button2("Guidelines", "")
            ), onBackClick = {},
            onPaymentInstructionClick = {}
        )
    }

  /**
   * Failure state; it carries only a description string and no records, so there is no list for
   * the layout to show.
   */
  @JvmField
  var `lambda-3`: @Composable () -> Unit = {
        DebtOrdersLayout(
            state = DebtOrdersViewModel.State(
                title = "Debt Orders",
                header = "Внимание, у вас имеются неоплаченные заказы",
                description = "Погасите долг любым удобным вам способом.",
                body = DebtOrdersViewModel.State.Body.Failure(
                    description = "Не удалось получить список заказов"
                ),
                footer2 = DebtOrdersViewModel.State.Button2("Guidelines", "")
            ), onBackClick = {},
            onPaymentInstructionClick = {}
        )
    }
}
