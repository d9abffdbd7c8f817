package io.jaldafen.android.presentation.tickets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zenberel.delivery.client.R

/** Cached composable lambdas used by the tickets screens. */
internal object TicketsComposables {

    /** Stable cached composable lambda for the OutlinedButton text. */
    val outlinedButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.tickets_string_resource),
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}
