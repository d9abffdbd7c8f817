package ru.mibetec.ui.tariff_details.page;

import java.util.List;

import moxy.MvpView;

import ui.tariff_details.entries.EntryItemView;
import ru.mibetec.model.tariff_details.local.SyveViaIcon;

/**
 * SyveViaPageViewState implements this interface, so any method added here must be
 * overridden there as well or the build fails.
 */
public interface SyveViaPageView extends MvpView {

    void indicateFormTypeIcon(boolean indicated);

    void updateList(List<EntryItemView> list);

    void hidePrimaryAmount();

    void hidePrimaryBadge();

    void hideSecondaryAmount();

    void hideSecondaryBadge();

    void setFormTypeIcon(SyveViaIcon.Type type);

    void setPrimaryAmountText(String text);

    void setPrimaryBadgeText(String text);

    void setSecondaryAmountText(String text);

    void setSecondaryBadgeText(String text);

    void setSubtitle(String text);

    void setTitle(String text);

    void showPrimaryAmount();

    void showPrimaryBadge();

    void showSecondaryAmount();

    void showSecondaryBadge();
}
