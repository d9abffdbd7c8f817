/*
 * Data-free flow event whose three shared instances, FIRST, SECOND and THIRD, differ only by
 * identity, since the class has no fields and inherits Object's equals.
 */
package com.zenberel.delivery.client.ui.orders.details.flow;

public final class DetailOrderFlowSimpleEvent extends DetailOrderFlowEvent {
    public static final DetailOrderFlowSimpleEvent FIRST = new DetailOrderFlowSimpleEvent();
    public static final DetailOrderFlowSimpleEvent SECOND = new DetailOrderFlowSimpleEvent();
    public static final DetailOrderFlowSimpleEvent THIRD = new DetailOrderFlowSimpleEvent();
}
