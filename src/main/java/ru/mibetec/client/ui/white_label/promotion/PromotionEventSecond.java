/*
 * Final PromotionEventBase subtype with no fields; its class alone tells it apart from
 * PromotionEventFirst.
 */
package ru.mibetec.client.ui.white_label.promotion;

public final class PromotionEventSecond extends PromotionEventBase {
}
