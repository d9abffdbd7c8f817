/*
 * List item whose title is computed on demand and whose click runs onClick.
 */
package app.orders.items

import adapter.ViewItem

class ComposeActionItem(
  val title: () -> String,
  val onClick: () -> Unit,
) : ViewItem() {
  override fun getViewType(): Int = R.id.action_compose
}
