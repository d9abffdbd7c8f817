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

    void indicateFormTypeIcon(boolean z);

    void updateList(List<EntryItemView> list);

    void hidePrimaryAmount();

    void hidePrimaryBadge();

    void hideSecondaryAmount();

    void hideSecondaryBadge();

    void setFormTypeIcon(SyveViaIcon.Type type);

    void setPrimaryAmountText(String str);

    void setPrimaryBadgeText(String str);

    void setSecondaryAmountText(String str);

    void setSecondaryBadgeText(String str);

    void setSubtitle(String str);

    void setTitle(String str);

    void showPrimaryAmount();

    void showPrimaryBadge();

    void showSecondaryAmount();

    void showSecondaryBadge();
}
