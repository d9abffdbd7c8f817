/*
 * Summarises order warnings. It keeps the express flag and items, takes the largest penalty as
 * totalPrice, and joins non-blank contents into notes, one per line. Both derived fields stay null
 * when items is null or holds nothing usable.
 */
package ru.mibetec.model.order;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import ru.mibetec.base.model.money.Money;

public final class OrderSummary extends OrderBase {

    public final Boolean express;
    public final List<OrderWarning> items;
    public final Money totalPrice;
    public final String notes;

    /** The same, for a list of another kind; it is copied into an ArrayList. */
    public OrderSummary(Boolean express, List<OrderWarning> items) {
        // A null list stays null rather than becoming empty, so both derived fields are null.
        this(express, items == null ? null : new ArrayList<OrderWarning>(items));
    }

    public OrderSummary(Boolean express, ArrayList<OrderWarning> items) {
        this.express = express;
        this.items = items;

        Money myTotalPrice = null;
        if (items != null) {
            final List<Money> penalties = new ArrayList<Money>();
            for (final OrderWarning item : items) {
                final Money penaltyAmount = item.getPenaltyAmount();
                if (penaltyAmount != null) {
                    penalties.add(penaltyAmount);
                }
            }
            // maxOrNull uses Money's ordering and gives null when no item has a penalty; penalties
            // 100 and 250 give 250.
            myTotalPrice = (Money) CollectionsKt.maxOrNull(penalties);
        }
        totalPrice = myTotalPrice;

        String myNotes = null;
        if (items != null) {
            List<String> contents = new ArrayList<String>();
            for (final OrderWarning item : items) {
                String content = item.getContent();
                // Content that is null or blank is left out of notes.
                if (content == null || StringsKt.isBlank(content)) {
                    content = null;
                }
                if (content != null) {
                    contents.add(content);
                }
            }
            // An empty list becomes null, so notes stays null rather than an empty string.
            if (contents.isEmpty()) {
                contents = null;
            }
            if (contents != null) {
                // Contents "a" and "b" join to "a\nb"; a limit of -1 means no truncation.
                myNotes = CollectionsKt.joinToString(contents, "\n", "", "", -1, "...", null);
            }
        }
        notes = myNotes;
    }
}
