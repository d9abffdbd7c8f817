/*
 * Empty abstract base with no members, extended by PromotionEventFirst and PromotionEventSecond.
 */
package ru.mibetec.client.ui.white_label.promotion;

public abstract class PromotionEventBase {
}
