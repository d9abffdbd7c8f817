package ru.mibetec.ui.chat.helpdesk;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import ru.mibetec.ui.tariff_details.details.SyveViaPresenter;
import ru.mibetec.ui.volume_discount.DaltaTraPresenter;
import state.MapHolder;

public final class ErrorMessageSupplier implements Function0 {

    // Selects which value invoke() returns.
    public final int variant;

    public ErrorMessageSupplier(final int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Cases 0–3 come from the help desk presenter, 4 from tariff details and 5–7 from volume
        // discount. 8 onward are literal texts. Default covers 22 and any out-of-range or negative
        // value, so a new case must not shift the existing numbers.
        switch (variant) {
            case 0:
                return HelpDeskEddyPresenter.getPermissionDeniedMessage();
            case 1:
                return HelpDeskEddyPresenter.permissionDeniedTitle();
            case 2:
                return HelpDeskEddyPresenter.proceedWithoutDownloadTitle();
            case 3:
                return HelpDeskEddyPresenter.sessionExpiredMessage();
            case 4:
                return SyveViaPresenter.loadFailedMessage();
            case 5:
                return DaltaTraPresenter.loadFailedMessage();
            case 6:
                return DaltaTraPresenter.emptyDiscountsMessage();
            case 7:
                return DaltaTraPresenter.refreshFailedMessage();
            case 8:
                return "Response parsing failed";
            case 9:
                // A new LinkedHashMap on every call, so no two results share one map; it keeps
                // insertion order.
                return new MapHolder(new LinkedHashMap<>());
            case 10:
                // Returns null, not a message; whoever invokes this variant must accept null.
                return null;
            case 11:
                return "unable to fetch chat state";
            case 12:
                return "unable to mark opened";
            case 13:
                return "Cannot detect push token";
            case 14:
                return "Invalidating push token..";
            case 15:
                return "Failed to invalidate";
            case 16:
                return "Failed to send token";
            case 17:
                return "Cannot query google ad id";
            case 18:
                return "Cannot query open ad id";
            case 19:
                return "Checking if app icon needs change";
            case 20:
                return "Creating new form for new order";
            case 21:
                return "Failed to invalidate firebase push token";
            default:
                return "Failed to query huawei push token";
        }
    }

}
