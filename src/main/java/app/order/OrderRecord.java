/*
 * Immutable record of an order's config, item list, source and title. The constructor stores each
 * argument as given, without copying or null checks.
 */
package app.order;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class OrderRecord {

    public final DetailRecipientPointViewContract config;

    /**
     * Raw list, so element types are not checked and later changes to the passed list show through
     * here.
     */
    public final List items;

    public final OrderSource info;

    public final String title;

    public static final int DEFAULT_FLAGS = 0;

    static {
        Collections.unmodifiableList(new ArrayList());
    }

    public OrderRecord(DetailRecipientPointViewContract config, List items, OrderSource info, String title) {
        this.config = config;
        this.items = items;
        this.info = info;
        this.title = title;
    }

}
