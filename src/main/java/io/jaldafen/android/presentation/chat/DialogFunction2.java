/*
 * Packs a target, an enabled flag and a count into a two-argument function that takes a Composer
 * and an int and forwards them to one of three renderers. Kind 0 draws a chat date divider from a
 * DateDivider. Kind 1 draws a show-more button with a Function0 target. Any other kind draws a
 * surface card with a Function2 target.
 */
package io.jaldafen.android.presentation.chat;

import androidx.compose.runtime.Composer;

import io.jaldafen.android.presentation.mvp.list_dialogs.view.DialogListComposables;
import io.jaldafen.android.presentation.tickets.TicketComposables;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogFunction2 implements Function2 {
    public final int kind;
    public final Object target;
    public final boolean enabled;
    public final int count;

    public DialogFunction2(RowState.DateDivider target, boolean enabled, int count) {
        // The DateDivider constructor always sets kind 0, so its target always matches the first
        // branch's cast.
        kind = 0;
        this.target = target;
        this.enabled = enabled;
        this.count = count;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
            {
                RowState.DateDivider target = (RowState.DateDivider) this.target;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                // Here the target comes before enabled, while the other two branches pass enabled
                // first.
                return ChatMessagesKt.renderDateDivider(target, enabled, count, composer, intValue);
            }
            case 1:
            {
                Function0 target = (Function0) this.target;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                return DialogListComposables.showMoreButton(enabled, target, count, composer, intValue);
            }
            default:
            {
                Function2 target = (Function2) this.target;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                return TicketComposables.surfaceCard(enabled, target, count, composer, intValue);
            }
        }
    }

    /**
     * The caller chooses kind here. Kind 1 needs a Function0 target and any kind above 1 a
     * Function2; otherwise invoke fails its cast. Passing 0 sends the target to the DateDivider
     * cast.
     */
    public DialogFunction2(boolean enabled, Function target, int count, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.target = target;
        this.count = count;
    }
}
