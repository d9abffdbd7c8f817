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

/**
 * Lazy factory keyed by index. 0 schedules a delayed task and returns Unit, 1 gets the presenter,
 * 2 reads the fullscreen flag, and any other value builds the price text formatter.
 */
public final class DetailOrderFragmentProvider implements Function0 {
    public final int index;
    public final DetailOrderFragment fragment;

    public DetailOrderFragmentProvider(DetailOrderFragment detailOrderFragment, int i) {
        this.index = i;
        this.fragment = detailOrderFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        DetailOrderFragment detailOrderFragment = this.fragment;
        switch (i) {
            case 0:
                AppUtilsHelper companion = DetailOrderFragment.Companion;
                // The task runs on the view's thread no sooner than 300 ms from now, not at once.
                detailOrderFragment.getBinding().contentContainer.postDelayed(new TaskRunnable(detailOrderFragment, 28), 300L);
                return Unit.INSTANCE;
            case 1:
                AppUtilsHelper companion2 = DetailOrderFragment.Companion;
                return (DetailOrderPresenter) detailOrderFragment.getPresenterProvider().get();
            case 2:
                AppUtilsHelper companion3 = DetailOrderFragment.Companion;
                // requireArguments throws if the fragment has no arguments. A missing key reads as
                // false.
                return Boolean.valueOf(detailOrderFragment.requireArguments().getBoolean("fullscreenMode"));
            default:
                AppUtilsHelper companion4 = DetailOrderFragment.Companion;
                Resources resources = detailOrderFragment.getResources();
                ThreadLocal typedValue = TypedValueCache.TYPED_VALUE;
                // A null theme means both colours are read without the fragment's theme. The first
                // colour goes to the price, the second to the rest.
                int priceColor = ColorResources.getColor(resources, 2131101118, null);
                int secondaryColor = ColorResources.getColor(detailOrderFragment.getResources(), 2131101116, null);
                TwoColorBoldTextBuilder textBuilder = new TwoColorBoldTextBuilder(priceColor, secondaryColor);
                return new StyledTextFormatter(textBuilder);
        }
    }
}
