/*
 * Pointer-input handler that returns at once without reading events; DialogTabs attaches it to its
 * header column.
 */
package io.jaldafen.android.presentation.mvp.list_dialogs.view

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal object NoOpPointerInputHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() = Unit
}
