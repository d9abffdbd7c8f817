/*
 * Handles clicks for two owners, picks the behaviour from kind, and reads owner, value and view as
 * the types its constructor stored. For a suggestion chip it notifies the presenter, and if the
 * chip is not fully on screen it posts a ZenreRixMatterScrollRunnable that centres the chip in
 * suggestionsScroll. For an UpdateBottomPanel item it makes that item the only selected one, runs
 * the stored action, reports the index through onItemSelected and dismisses the panel.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.matter;

import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import java.util.Iterator;
import java.util.List;

import app.callbacks.AnimationEndAction;
import com.zenberel.delivery.client.ui.auto_update.UpdateBottomPanel;
import kotlin.jvm.functions.Function1;
import ru.mibetec.base.utils.Item;

/**
 * kind 0 handles a suggestion chip in ZenreRixMatterFragment. Any other kind handles an
 * UpdateBottomPanel item. Each constructor fixes kind so that owner, value and view are cast to
 * matching types.
 */
public final class ZenreRixMatterClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object value;
    public final Object view;
    public final int index;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ZenreRixMatterFragment fragment = (ZenreRixMatterFragment) this.owner;
                String suggestion = (String) this.value;
                View suggestionView = (TextView) this.view;
                Companion companion = ZenreRixMatterFragment.Companion;
                // The presenter hears of the click before any scrolling, whether or not the chip
                // has to move.
                fragment.getPresenter().onSuggestionClicked(this.index, suggestion);
                // Scroll the clicked suggestion to the middle if it is not fully visible
                Rect rect = new Rect();
                // getGlobalVisibleRect returns false when no part of the chip is visible, and a
                // rect narrower or shorter than the chip means the chip is clipped. A fully shown
                // chip skips the scroll.
                if (!suggestionView.getGlobalVisibleRect(rect) || suggestionView.getHeight() != rect.height()
                        || suggestionView.getWidth() != rect.width()) {
                    int left = suggestionView.getLeft();
                    int right = suggestionView.getRight();
                    int width = fragment.getBinding().suggestionsScroll.getWidth();
                    // The positions are read now, with left and right taken relative to the chip's
                    // parent. Posting to a Handler on the current thread's Looper makes the scroll
                    // run after this click returns.
                    new Handler().post(new ZenreRixMatterScrollRunnable(fragment, left, right, width));
                }
                break;
            }
            default: {
                UpdateBottomPanel panel = (UpdateBottomPanel) this.owner;
                Item item = (Item) this.value;
                AnimationEndAction action = (AnimationEndAction) this.view;
                // Clearing every item first leaves exactly one item selected, even if another item
                // was selected before.
                Iterator iterator = ((Iterable) (List) panel.items).iterator();
                while (iterator.hasNext()) {
                    ((Item) iterator.next()).selected = false;
                }
                item.selected = true;
                // The selection flags are already updated when the action runs and before
                // onItemSelected fires.
                action.invoke();
                ((Function1) panel.onItemSelected).invoke(this.index);
                panel.dismiss(true);
                break;
            }
        }
    }

    public ZenreRixMatterClickListener(UpdateBottomPanel owner, Item value, AnimationEndAction view, int index) {
        this.kind = 1;
        this.owner = owner;
        this.value = value;
        this.view = view;
        this.index = index;
    }

    public ZenreRixMatterClickListener(ZenreRixMatterFragment owner, int index, String value, TextView view) {
        this.kind = 0;
        this.owner = owner;
        this.index = index;
        this.value = value;
        this.view = view;
    }
}
