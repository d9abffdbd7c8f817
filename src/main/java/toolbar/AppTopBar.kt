package toolbar

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A screen's top bar: its title and a back button that calls [onBackPressed]; [actions], when
 * given, sit at its end.
 */
@Composable
fun AppTopBar(
    modifier: Modifier?,
    title: String,
    actions: (@Composable () -> Unit)?,
    onBackPressed: () -> Unit,
) {
    TopAppBar(
        modifier = modifier ?: Modifier,
        title = { Text(title) },
        navigationIcon = {
            IconButton(onClick = onBackPressed) {
                Icon(Icons.Filled.ArrowBack, contentDescription = null)
            }
        },
        actions = { actions?.invoke() },
    )
}
