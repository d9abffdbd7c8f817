package app.toolbar

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.mibetec.base.R
import theme.AppTheme

/**
 * The screens' top bar: a back button (its icon and word) when onBackClicked is given, the title,
 * and the trailing actions at the end. Without the button the title starts 16 dp in, with it 4 dp
 * after the button.
 */
@Composable
fun AppToolbar(
    modifier: Modifier?,
    title: String,
    actions: (@Composable RowScope.() -> Unit)?,
    onBackClicked: (() -> Unit)?,
) {
    Row((modifier ?: Modifier).fillMaxWidth().height(56.dp), verticalAlignment = Alignment.CenterVertically) {
        if (onBackClicked != null) {
            TextButton(onClick = onBackClicked, modifier = Modifier.height(48.dp)) {
                Icon(painterResource(R.drawable.ds_ic_24_back), null, Modifier.size(24.dp), tint = AppTheme.colors.iconPrimary)
                Text(stringResource(R.string.top_up_back), Modifier.padding(start = 4.dp), color = AppTheme.colors.textPrimary)
            }
            Spacer(Modifier.width(4.dp))
        } else {
            Spacer(Modifier.width(16.dp))
        }
        Text(title, color = AppTheme.colors.textPrimary, style = AppTheme.typography.title)
        Spacer(Modifier.weight(1f))
        actions?.invoke(this)
    }
}
