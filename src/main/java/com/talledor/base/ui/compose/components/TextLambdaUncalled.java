// TextLambda's kind 1 (the chat list text) that no caller in this app builds; TextFieldComponents builds only kind 0. It calls a chat-dialog composable that is out of the build.
// Moved here unchanged from TextLambda.java; out of the build (README)
package com.talledor.base.ui.compose.components;

abstract class TextLambdaUncalled {
    public int $switch_field;
    public long $color;
    public Object $styleOrText;
    public Object $contentOrModifier;
    public int $$changed;
    public int $$changed1;

    public final Object uncalledKinds(Object composerArg, Object changedArg) {
        switch ($switch_field) {
            default:
                {
                    String text = (String) this.$styleOrText;
                    androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.$contentOrModifier;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    // Kind 1 passes the raw changed value and both captured flag words along
                    // without altering them.
                    return io.jaldafen.android.presentation.mvp.list_dialogs.view.c_2.c(text, $color,
                            modifier, this.$$changed, $$changed1, composer, intValue);
                }
        }
    }

    public TextLambda(String text, long color, androidx.compose.ui.Modifier modifier, int changed, int changed1) {
        $switch_field = 1;
        this.$styleOrText = text;
        this.$color = color;
        this.$contentOrModifier = modifier;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }
}
