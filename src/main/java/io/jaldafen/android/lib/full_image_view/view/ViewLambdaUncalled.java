// ViewLambda's kinds that no caller in this app builds (1, 2); callers build only 0 (the image pager's failed load).
// Moved here unchanged from ViewLambda.java; out of the build (README)
package io.jaldafen.android.lib.full_image_view.view;

import io.jaldafen.android.lib.wss.jwt.JwtHandler;

import java.util.List;

import kotlin.text.Regex;

abstract class ViewLambdaUncalled {
    public int kind;
    public int index;
    public Object target;
    public Object argument;

    /**
     * Sets kind 1: target holds the JwtHandler and argument holds the List.
     */
    public ViewLambdaUncalled(int index2, JwtHandler carVin, List carStatus) {
        kind = 1;
        this.index = index2;
        this.target = carVin;
        this.argument = carStatus;
    }

    public final Object uncalledKinds() {
        switch (kind) {
            case 1:
                return JwtHandler.onItemAt(this.index, (JwtHandler) this.target, (List) this.argument);
            // Any kind other than 0 or 1 lands here; only the Regex constructor sets it, to 2.
            default:
                return Regex.a((Regex) this.target, (CharSequence) this.argument, this.index);
        }
    }

    public ViewLambdaUncalled(Regex regex,
                      CharSequence s, int i) {
        kind = 2;
        this.target = regex;
        this.argument = s;
        this.index = i;
    }
}
