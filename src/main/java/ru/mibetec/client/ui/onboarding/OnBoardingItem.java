/*
 * Holds one onboarding page's title, description and optional icon resource, plus a width and
 * height that start as null and can be set later.
 */
package ru.mibetec.client.ui.onboarding;

import search.AddressSearchResult;

public final class OnBoardingItem implements AddressSearchResult {

    public OnBoardingItem(String title, String description, Integer iconResId) {
        this.title = title;
        this.description = description;
        this.iconResId = iconResId;
        this.measuredWidth = null;
        this.measuredHeight = null;
    }

    public final String description;

    public final Integer iconResId;

    /**
     * Null until some caller stores a value, like measuredHeight.
     */
    public Integer measuredWidth;

    public final String title;

    public Integer measuredHeight;

}
