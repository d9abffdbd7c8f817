package theme

import com.talledor.base.ui.compose.theme.Palette

/** The palette chosen when the application starts. */
object ThemeConfig {
    lateinit var palette: Palette
}
