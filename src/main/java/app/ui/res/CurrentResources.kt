package app.ui.res

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalContext

/** The resources of the context the composition runs in. */
@Composable
@ReadOnlyComposable
fun currentResources(): Resources = LocalContext.current.resources
