/*
 * Provides fixed composable lambdas that render the profile edit toolbar and a field column using
 * hard-coded values and empty callbacks. Each lambda is created once as a property of an object,
 * so every reference reuses the same instance.
 */
package com.zenberel.delivery.client.profile_ui.personal_data.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.talledor.base.ui.compose.components.Button
import com.talledor.base.ui.compose.components.ButtonStyle
import com.talledor.base.ui.compose.components.TextField

import com.zenberel.delivery.client.profile_ui.personal_data.viewmodel.ProfileEditState

import theme.AppTheme

internal object ComposableSingletons {
  /**
   * The toolbar state has an enabled, non-loading next button, but both click handlers are empty.
   */
  val toolbarContent: @Composable () -> Unit = {
    ProfileEditToolbar(
      state = ProfileEditState.Toolbar(
        title = "\u041f\u0440\u043e\u0444\u0438\u043b\u044c",
        nextButtonTitle = "\u0413\u043e\u0442\u043e\u0432\u043e",
        nextButtonLoading = false,
        isNextButtonEnabled = true
      ),
      nextButtonClick = { },
      backButtonClick = { }
    )
  }

  val fieldsContent: @Composable () -> Unit = {
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .padding(start = AppTheme.dimens.horizontalPadding)
    ) {
      // The value is fixed at empty and changes are dropped, so typed text never shows.
      AppTheme.TextField(
        value = "",
        onValueChange = { },
        modifier = Modifier
          .fillMaxWidth()
          .padding(vertical = 8.dp),
        hint = "Hint"
      )
      // Only this inner column adds end padding, so the button stops short of the right edge while
      // the text field above spans it.
      Column(
        modifier = Modifier
          .fillMaxWidth()
          .padding(end = AppTheme.dimens.horizontalPadding)
      ) {
        AppTheme.Button(
          title = "123",
          onClick = { },
          buttonStyle = ButtonStyle.defaultStyle(),
          modifier = Modifier.fillMaxWidth()
        )
      }
    }
  }
}
