package app.orders.items

import adapter.ViewItem

class ComposeActionItem(
  val title: () -> String,
  val onClick: () -> Unit,
) : ViewItem() {
  override val actionId: Int
    get() = R.id.action_compose
}
