/*
 * Wraps one ShadowView in a final field set at construction.
 */
package app.ui;

import ru.mibetec.base.ui.views.ShadowView;

public final class ShadowHolder {
    public final ShadowView shadowView;

    public ShadowHolder(ShadowView shadowView) {
        this.shadowView = shadowView;
    }
}
