// DetailsValueSupplier's kinds that no caller in this app builds (0, 1, 2, 3, 4, 5, 6, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, default); callers build only 7, 18.
// Moved here unchanged from DetailsValueSupplier.java; out of the build (README)
package ru.mibetec.client.ui.notification_center.details;

import io.reactivex.subjects.BehaviorSubject;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import com.zenberel.delivery.client.payment_system_ui.MultiUseHelper;
import ru.mibetec.client.ui.notification_center.page.NotificationCenterPagePresenter;
import ru.mibetec.client.ui.nps_survey.NpsSurveyPresenter;
import ru.mibetec.client.ui.orders_list.flow.OrdersListFlowPresenter;
import ru.mibetec.client.ui.orders_list.page.order.OrdersPagePresenter;
import ru.mibetec.client.ui.orders_list.page.recipient_point.RecipientPointsPagePresenter;
import ru.mibetec.client.ui.survey.standalone.StandaloneSurveyPresenter;
import ru.mibetec.map.dgis.DoubleGisWrapperFragment;
import ru.mibetec.map.osm.OsmMapWrapperFragment;
import ru.mibetec.model.remoteconfig.FirebaseConfigProvider;

/**
 * Abstract, so only a subclass instance can hold value and call uncalledKinds. Each call rereads
 * value, and this class never sets it.
 */
abstract class DetailsValueSupplierUncalled {
    /**
     * The selector read by uncalledKinds; nothing here assigns it, so it starts at Java's default
     * of 0, which picks case 0.
     */
    public int value;

    /**
     * Returns Object because the cases mix kinds of result. Some cases return string literals,
     * others return the result of a static call on a presenter or provider, and case 22 returns a
     * BehaviorSubject.
     */
    public final Object uncalledKinds() {
        // Holds whichever result the chosen case produces, text or otherwise. Every case assigns
        // it once and then breaks, so no case falls through into the next.
        Object failedToOpenUrlMessage;
        // Values 7 and 18 have no case of their own, so they land in default like any value above
        // 28 or below 0. For example, value 7 returns the result of createConfig.
        switch (value) {
            case 0: {
                // Reading this static field makes Java initialize NotificationDetailsFragment
                // before the message is returned. The local itself is never read.
                MultiUseHelper helper = NotificationDetailsFragment.multiUseHelper;
                failedToOpenUrlMessage = "Failed to open url";
                break;
            }
            // Cases 1 through 16 delegate to static getters on presenters. Each getter is called
            // anew on every uncalledKinds call with that value; nothing is cached here.
            case 1:
                failedToOpenUrlMessage = NotificationDetailsPresenter.getLoadFailureMessage();
                break;
            case 2:
                failedToOpenUrlMessage = NotificationCenterPagePresenter.failureMessage();
                break;
            case 3:
                failedToOpenUrlMessage = NpsSurveyPresenter.closeErrorMessage();
                break;
            case 4:
                failedToOpenUrlMessage = NpsSurveyPresenter.viewCollapsedErrorMessage();
                break;
            case 5:
                failedToOpenUrlMessage = NpsSurveyPresenter.confirmErrorMessage();
                break;
            case 6:
                failedToOpenUrlMessage = OrdersListFlowPresenter.failedUpdateOrderMessage();
                break;
            case 8:
                failedToOpenUrlMessage = OrdersPagePresenter.getNotificationsFailureMessage();
                break;
            case 9:
                failedToOpenUrlMessage = OrdersPagePresenter.getOrderUpdateFailureMessage();
                break;
            case 10:
                failedToOpenUrlMessage = OrdersPagePresenter.getOrdersFailureMessage();
                break;
            case 11:
                failedToOpenUrlMessage = OrdersPagePresenter.getInvalidOrderMessage();
                break;
            case 12:
                failedToOpenUrlMessage = RecipientPointsPagePresenter.pageErrorMessage();
                break;
            case 13:
                failedToOpenUrlMessage = RecipientPointsPagePresenter.itemErrorMessage();
                break;
            case 14:
                failedToOpenUrlMessage = StandaloneSurveyPresenter.missingSurveyMessage();
                break;
            case 15:
                failedToOpenUrlMessage = StandaloneSurveyPresenter.cannotSkipMessage();
                break;
            case 16:
                failedToOpenUrlMessage = StandaloneSurveyPresenter.skippedSurveyMessage();
                break;
            case 17: {
                // As in case 0, reading the static field forces DoubleGisWrapperFragment to be
                // initialized before the text is returned.
                KProperty[] properties = DoubleGisWrapperFragment.delegatedProperties;
                failedToOpenUrlMessage = "we can't create empty ComplexGeometry";
                break;
            }
            // Cases 19 to 26, except 22, return fixed string literals, so a given case yields the
            // same interned String object each time.
            case 19:
                failedToOpenUrlMessage = "unable to fetch carrot user";
                break;
            case 20:
                failedToOpenUrlMessage = "skipping repetitive init";
                break;
            case 21:
                failedToOpenUrlMessage = "init";
                break;
            case 22:
                // Each call creates a separate subject already holding false, so new subscribers
                // receive false at once.
                failedToOpenUrlMessage = BehaviorSubject.createDefault(Boolean.FALSE);
                break;
            case 23:
                failedToOpenUrlMessage = "unable to login carrot quest";
                break;
            case 24:
                failedToOpenUrlMessage = "unable to reset carrot quest";
                break;
            case 25:
                failedToOpenUrlMessage = "successful reset of carrot quest";
                break;
            case 26:
                failedToOpenUrlMessage = "failed to observe unread conversations";
                break;
            case 27:
                // Cases 27, 28 and default all call static methods on FirebaseConfigProvider. 27
                // and 28 call its message getters, and default returns createConfig's result for
                // every other value.
                failedToOpenUrlMessage = FirebaseConfigProvider.getActivatedMessage();
                break;
            case 28:
                failedToOpenUrlMessage = FirebaseConfigProvider.getFetchedMessage();
                break;
            // Catches every index outside 0 to 28, so an out-of-range value still calls
            // FirebaseConfigProvider rather than failing.
            default:
                failedToOpenUrlMessage = FirebaseConfigProvider.createConfig();
                break;
        }
        // The literal cases and case 22 return non-null values. Results from the static getters
        // are returned as they come, with no null check.
        return failedToOpenUrlMessage;
    }
}
