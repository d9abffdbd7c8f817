/*
 * Moxy view command that holds the icon type given to setFormTypeIcon so the view state can
 * reapply it to a view that attaches later.
 */
package ru.mibetec.ui.tariff_details.page;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ru.mibetec.model.tariff_details.local.SyveViaIcon;

public class SyveViaPageView$$State$SetFormTypeIconCommand extends ViewCommand<SyveViaPageView>
{
    public final SyveViaIcon.Type iconName;

    public SyveViaPageView$$State$SetFormTypeIconCommand(SyveViaIcon.Type iconName) {
        // A newer call removes this queued command, so only the latest icon type is replayed; the
        // value is kept as passed, with no null check here.
        super("setFormTypeIcon", AddToEndSingleStrategy.class);
        this.iconName = iconName;
    }

    @Override
    public void apply(SyveViaPageView mvpView) {
        mvpView.setFormTypeIcon(iconName);
    }
}
