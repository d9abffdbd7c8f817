/*
 * A status bar for one order: setOrder stores the order, fills the text from OrderStatusFormatter
 * and colours the background by status group. The text uses a LocaleFormatter built once in the
 * constructor with the current country's system locale, and the country store's time zone read on
 * each update.
 */
package com.zenberel.delivery.client.ui.orders.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.joda.time.DateTimeZone;

import resources.ColorRes;
import resources.Ids;
import resources.Layouts;

import ru.mibetec.base.formatter.date.DateFormatter;
import ru.mibetec.base.model.country.CountryProvider;
import ru.mibetec.base.translations.TranslationsProvider;
import ru.mibetec.model.order.local.Order;
import com.zenberel.delivery.client.App;

import orderstatus.OrderStatusFormatter;
import formatting.LocaleFormatter;

public class OrderStatusIndicator extends FrameLayout {
    private Order order;
    private final LocaleFormatter formatter;

    private final TextView statusText;

    public OrderStatusIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Needs a non-null order with a status; the time zone is read anew on every update.
     */
    private void updateStatusText() {
        Order.Status status = order.getStatus();
        DateTimeZone timeZone = App.Companion.getInstance().getCountryStore().getTimeZone();
        String text = OrderStatusFormatter.format(order, formatter,
                DateFormatter.getInstance(),
                timeZone);
        statusText.setText(text);
        setBackgroundColor(getResources().getColor(getStatusColor(status)));
    }

    /**
     * Maps each status to one of three colours: new, in progress or finished. For example,
     * COURIER_IS_ON_HIS_WAY gives the in-progress colour, and DELAYED is grouped with finished.
     */
    int getStatusColor(ru.mibetec.model.order.local.Order.Status status) {
        int colorRes;
        switch (status) {
            case NEW:
            case AVAILABLE:
            case PLANNED:
            case SUSPENDED_ORDER_PLANNED:
                colorRes = ColorRes.order_status_new;
                break;
            case REACTIVATED:
            case ACTIVE:
            case COURIER_IS_ON_HIS_WAY:
                colorRes = ColorRes.order_status_in_progress;
                break;
            case COMPLETED:
            case DELETED:
            case CANCELED:
            case DELAYED:
                colorRes = ColorRes.order_status_finished;
                break;
            default:
                // Any status not listed above throws here, so each added Order.Status value needs
                // a case.
                throw new IncompatibleClassChangeError();
        }

        return colorRes;

    }

    public void setOrder(Order order) {
        this.order = order;
        this.updateStatusText();
    }

    public OrderStatusIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * The layout is inflated into this view before statusText is looked up, so the lookup finds
     * the inflated TextView; the formatter's locale is fixed for the life of the view.
     */
    public OrderStatusIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(Layouts.view_order_status_indicator, this, true);

        statusText = findViewById(Ids.status_text);

        this.formatter =
                new LocaleFormatter(TranslationsProvider.getInstance(), context,
                        CountryProvider.getInstance().getCountry2().getSystemLocale());
    }
}
