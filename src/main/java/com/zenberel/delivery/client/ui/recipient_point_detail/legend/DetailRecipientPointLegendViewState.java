/*
 * Moxy view state for the legend screen. Each setter wraps its argument in a command, lets the
 * command's strategy queue it and forwards the call to every attached view. After that it lets the
 * strategy update the queue. While no view is attached the command stays queued and is applied
 * when a view attaches, so presenter calls made before attachment still reach the screen.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.legend;

import java.util.List;

import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

public final class DetailRecipientPointLegendViewState extends MvpViewState<DetailRecipientPointLegendView> implements DetailRecipientPointLegendView {

    @Override
    public final void setLegendPointsHint(String hint) {
        ViewCommand<DetailRecipientPointLegendView> command = new DetailRecipientPointLegendView$$State$SetLegendPointsHintCommand(this, hint);
        // The command is queued before the view check, so the value is kept even when nothing is
        // attached yet.
        viewCommands.beforeApply(command);

        // With no attached view the method returns here and skips afterApply, which leaves the
        // command waiting in the queue for replay.
        if (hasNotView()) {
            return;
        }
        for (DetailRecipientPointLegendView vw : views) {
            vw.setLegendPointsHint(hint); 
        } 

        // Lets the strategy adjust the queue once every attached view has received the call.
        viewCommands.afterApply(command);
    }

    @Override
    public final void setLegendHint(String hint) {
        ViewCommand<DetailRecipientPointLegendView> command = new DetailRecipientPointLegendView$$State$SetLegendHintCommand(this, hint);
        // Follows the same order as setLegendPointsHint: queue first, then deliver, then
        // afterApply.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (DetailRecipientPointLegendView vw : views) {
            vw.setLegendHint(hint); 
        } 

        viewCommands.afterApply(command);
    }

    @Override
    public final void setLegendItems(List<? extends MarkerViewItem> viewItemList) {
        ViewCommand<DetailRecipientPointLegendView> command = new DetailRecipientPointLegendView$$State$SetLegendItemsCommand(this, viewItemList);
        // The same wildcard list reference is stored in the command and sent to the views.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (DetailRecipientPointLegendView vw : views) {
            vw.setLegendItems(viewItemList); 
        } 

        viewCommands.afterApply(command);
    }

    @Override
    public final void setLegendHintTitle(String title) {
        ViewCommand<DetailRecipientPointLegendView> command = new DetailRecipientPointLegendView$$State$SetLegendHintTitleCommand(this, title);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (DetailRecipientPointLegendView vw : views) {
            vw.setLegendHintTitle(title); 
        } 

        viewCommands.afterApply(command);
    }
}
