/*
 * Two fixed composable lambdas for lazy list rows, each filling the row width at 300 dp high: one
 * stays blank and one shows a loading indicator.
 */
package ru.mibetec.model.order_notification

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsOrderNotificationLayoutKt {
  // Empty list item, 300 dp high
  val placeholderItem: @Composable LazyItemScope.() -> Unit = {
    Box(Modifier.fillMaxWidth().height(300.dp))
  }

  // List item, 300 dp high, with a centered progress indicator
  val progressItem: @Composable LazyItemScope.() -> Unit = {
    Box(Modifier.fillMaxWidth().height(300.dp)) {
      // align is only available inside the Box content scope, where it places the indicator
      // relative to the 300 dp box.
      CircularProgressIndicator(Modifier.align(Alignment.Center))
    }
  }
}
