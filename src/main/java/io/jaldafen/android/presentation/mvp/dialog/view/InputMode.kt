/*
 * Lists the three input modes a dialog view can be in.
 */
package io.jaldafen.android.presentation.mvp.dialog.view

enum class InputMode {
    NORMAL,
    ALLOW_USER_REPLIES,
    BOT_INPUT
}
