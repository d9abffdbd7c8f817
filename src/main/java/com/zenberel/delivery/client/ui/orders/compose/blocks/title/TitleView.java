/*
 * A Moxy view contract for a title block, which sets its text and its ZenreRixBlock.Title.Tip.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.title;

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock;

import moxy.MvpView;

public interface TitleView extends MvpView {

   void setText(String text);

   void setTip(ZenreRixBlock.Title.Tip tip);
}
