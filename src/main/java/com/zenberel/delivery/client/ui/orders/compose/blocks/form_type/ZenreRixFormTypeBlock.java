/*
 * An empty final class whose constructor only calls Object's constructor.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type;

public final class ZenreRixFormTypeBlock {

    public ZenreRixFormTypeBlock() {
        super();
    }
}
