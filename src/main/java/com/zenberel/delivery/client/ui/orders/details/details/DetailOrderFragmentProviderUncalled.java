// DetailOrderFragmentProvider's kinds that no caller in this app builds (0, 1, default); callers build only 2.
// Moved here unchanged from DetailOrderFragmentProvider.java; out of the build (README)
package com.zenberel.delivery.client.ui.orders.details.details;

import android.content.res.Resources;
import colorres.ColorResources;
import colorres.TypedValueCache;
import com.zenberel.delivery.client.rearrange_address_ui.AppUtilsHelper;
import app.dispatch.TaskRunnable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import textformat.StyledTextFormatter;
import app.marker.map.TwoColorBoldTextBuilder;

abstract class DetailOrderFragmentProviderUncalled {
    public int i;
    public DetailOrderFragment detailOrderFragment;

    /**
     * Returns a different kind of result for each value of i: Unit after scheduling a task, the
     * fragment's presenter, or a text formatter; every branch dereferences detailOrderFragment, so
     * it must be set first.
     */
    public final Object uncalledKinds() {
        switch (i) {
            case 0:
                AppUtilsHelper companion = DetailOrderFragment.Companion;
                // The task runs on the container's message queue after 300 ms, and the call
                // returns Unit at once without waiting for it.
                detailOrderFragment.getBinding().contentContainer.postDelayed(new TaskRunnable(detailOrderFragment, 28), 300L);
                return Unit.INSTANCE;
            case 1:
                AppUtilsHelper companion2 = DetailOrderFragment.Companion;
                return (DetailOrderPresenter) detailOrderFragment.getPresenterProvider().get();
            // Any i other than 0 or 1 lands here, reading two colors from the fragment's resources
            // and building a formatter over a two-color bold text builder.
            default:
                AppUtilsHelper companion4 = DetailOrderFragment.Companion;
                Resources resources = detailOrderFragment.getResources();
                ThreadLocal typedValue = TypedValueCache.TYPED_VALUE;
                int priceColor = ColorResources.getColor(resources, 2131101118, null);
                int secondaryColor = ColorResources.getColor(detailOrderFragment.getResources(), 2131101116, null);
                TwoColorBoldTextBuilder textBuilder = new TwoColorBoldTextBuilder(priceColor, secondaryColor);
                return new StyledTextFormatter(textBuilder);
        }
    }
}
