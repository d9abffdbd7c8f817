// ErrorMessageSupplier's kinds that no caller in this app builds (0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 15, 16, 17, 18); callers build only 14, 19, 20, 21, default.
// Moved here unchanged from ErrorMessageSupplier.java; out of the build (README)
package ru.mibetec.ui.chat.helpdesk;

import java.util.LinkedHashMap;
import kotlin.jvm.functions.Function0;
import ru.mibetec.ui.tariff_details.details.SyveViaPresenter;
import ru.mibetec.ui.volume_discount.DaltaTraPresenter;
import state.MapHolder;

abstract class ErrorMessageSupplierUncalled {
    /**
     * The chosen kind, which uncalledKinds reads again on each call, so changing it changes the
     * next result.
     */
    public int variant;

    /**
     * Maps variant to a value: cases 0 to 7 take a message from a presenter's static method, 8 and
     * 11 to 18 return fixed strings, 9 builds an object and 10 gives null.
     */
    public final Object uncalledKinds() {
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
                // Each call builds a new holder around its own empty map, so two results never
                // share one map.
                return new MapHolder(new LinkedHashMap<>());
            case 10:
                return null;
            case 11:
                return "unable to fetch chat state";
            case 12:
                return "unable to mark opened";
            case 13:
                return "Cannot detect push token";
            case 15:
                return "Failed to invalidate";
            case 16:
                return "Failed to send token";
            case 17:
                return "Cannot query google ad id";
            case 18:
                return "Cannot query open ad id";
        }
        // Reached for 14 and any other unlisted variant, such as -1 or 19, which return null just
        // like case 10.
        return null;
    }
}
