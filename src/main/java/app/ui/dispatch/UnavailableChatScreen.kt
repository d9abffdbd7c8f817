/*
 * Defines the unavailable-chat composable and the factory constant that supplies its launcher. The
 * screen stacks a toolbar, showing the state's title with onBackClicked as its back action, above
 * a padded column. That column centers fixed blank space and the state's message.
 */
package app.ui.dispatch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.AppTheme
import app.toolbar.AppToolbar
import typography.AppTypography

/**
 * ServiceFactory kind 0, so each get() returns a new UnavailableChatLauncher.
 */
@JvmField
val unavailableChatLauncherFactory: ServiceFactory = ServiceFactory(0)

@Composable
fun UnavailableChatScreen(
    state: UnavailableChatState,
    onBackClicked: () -> Unit,
) {
    Column(Modifier.fillMaxSize(), Arrangement.Top, Alignment.Start) {
        AppToolbar(null, state.title, null, onBackClicked)

        Column(
            Modifier.fillMaxSize().padding(24.dp),
            Arrangement.Center,
            Alignment.CenterHorizontally,
        ) {
            // Together the two spacers put 112 dp of blank height above the message: 80 from the
            // square one and 32 from the full-width one.
            Spacer(Modifier.size(80.dp))
            Spacer(Modifier.fillMaxWidth().height(32.dp))
            // The style cast requires typographyHolder to hold an AppTypography. Any other value
            // throws while composing.
            Text(
                state.message,
                textAlign = TextAlign.Center,
                style = (AppTheme.typographyHolder.value as AppTypography).body.regular,
            )
        }
    }
}
